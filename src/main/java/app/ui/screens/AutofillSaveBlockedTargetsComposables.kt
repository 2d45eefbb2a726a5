/*
 * Holds ready-made composable lambdas that other composables can pass into slot parameters. Each
 * one draws a single Text, Icon or Card and looks up its string through stringResource and its
 * colors and type through MaterialTheme when it is composed, so it follows the current locale and
 * theme. They keep no state and can be used in any order. lambda6 is the only one built on
 * another, showing lambda5 as its card content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import app.monica.content.ResourceIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Being an object, each lambda is created once, and the same instance is handed out on every
 * recomposition.
 */
object AutofillSaveBlockedTargetsComposables {

    val lambda1: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.titleText),
        )
    }

    val lambda2: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(ResourceIds.navigationIconDescription),
        )
    }

    val lambda3: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.actionText),
        )
    }

    /**
     * With a null contentDescription, accessibility services skip the icon. The 10 dp padding adds
     * space around the glyph inside its layout box.
     */
    val lambda4: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.Block,
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }

    /**
     * The scope is taken as a parameter, which Kotlin accepts where a ColumnScope receiver lambda
     * is expected, so lambda6 can pass this straight to Card. The 18 dp sides and 20 dp top and
     * bottom keep the text off the card edges.
     */
    val lambda5: @Composable ((ColumnScope) -> Unit) = {
        val content = stringResource(ResourceIds.cardText)
        val modifier = Modifier.padding(
            horizontal = 18.dp,
            vertical = 20.dp,
        )
        val style = MaterialTheme.typography.bodyLarge
        Text(
            text = content,
            modifier = modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = style,
        )
    }

    /**
     * The card fills the item's full width, and its content is whatever lambda5 draws.
     */
    val lambda6: @Composable ((LazyItemScope) -> Unit) = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            ),
            content = lambda5,
        )
    }

    val lambda7: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.confirmText),
        )
    }

    val lambda8: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.dismissText),
        )
    }

    /**
     * This shows the same text as lambda7 but takes no RowScope, so it fits slots that expect a
     * plain composable.
     */
    val lambda9: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.confirmText),
        )
    }

    val lambda10: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.dialogText),
        )
    }

    val lambda11: @Composable ((RowScope) -> Unit) = {
        Text(
            text = stringResource(ResourceIds.bottomActionText),
        )
    }
}
