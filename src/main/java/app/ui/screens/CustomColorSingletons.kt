/*
 * Supplies fixed composable content for a custom color settings screen: a title, a back-arrow
 * icon, several button and action labels, and a card body. Each lambda reads only string resources
 * and theme values, so none holds state. Those with a RowScope receiver can only be invoked where
 * a row receiver is in scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.ArrowBack

/**
 * Composable lambdas of the custom color settings screen, kept as singletons
 * so that every call site receives the same instance.
 */
object CustomColorSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.screenTitle))
    }
    /**
     * The content description comes from a string resource, so accessibility services announce a
     * localized label for the arrow.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.navigationIconDescription),
        )
    }
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.actionLabel))
    }
    /**
     * The receiver is a ColumnScope, yet the lambda adds its own inner Column so that the 16dp
     * padding wraps both texts together.
     */
    val lambda4: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(ResourceIds.cardTitle),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )

            // Adds an 8dp gap between the titleMedium heading and the bodyMedium description.
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(ResourceIds.cardDescription),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.buttonLabel))
    }
    val lambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.tonalButtonLabel))
    }
    val lambda7: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.textButtonLabel))
    }
    val lambda8: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
    /**
     * Shows the same label as lambda6 but takes no RowScope receiver, so it fits slots that expect
     * a plain composable.
     */
    val lambda9: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.tonalButtonLabel))
    }
    /**
     * Emits no UI.
     */
    val lambda10: @Composable () -> Unit = {
    }
}
