/*
 * Holds fixed, parameterless composable content slots for a data-export screen: button labels, a
 * dialog title and message, a screen title, a back-arrow icon and two card bodies (an
 * informational one and a warning one). Each lambda reads only string resources and the current
 * MaterialTheme, so callers pass them straight into slots. Because they are vals on an object,
 * each lambda is created once and the same instance is reused on every composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning

internal object ExportDataComposables {
    /**
     * The RowScope receiver matches the content slot type of Material 3 buttons. This label uses
     * the confirm string, and the next one uses the dismiss string.
     */
    internal val textButtonLambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dialogConfirmLabel))
    }

    internal val textButtonLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dialogDismissLabel))
    }

    /**
     * These lambdas have no receiver, so they fit plain composable slots such as a dialog title or
     * text.
     */
    internal val textLambda3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogTitle))
    }

    internal val textLambda4: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogMessage))
    }

    internal val textLambda5: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.exportDataTitle))
    }

    /**
     * Unlike the card icons, this icon has a content description, so accessibility services can
     * announce the back action.
     */
    internal val iconTextLambda6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.iconDescription)
        )
    }

    /**
     * The ColumnScope receiver matches a Card's content slot. Its icon and text use
     * onPrimaryContainer, which only reads well if the caller gives the card a
     * primaryContainer-coloured surface.
     */
    internal val cardLambda7: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null because the title beside it conveys the meaning.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // This column stacks the title above the description with a 4dp gap.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(ResourceIds.exportDataTitle),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(ResourceIds.exportDataDescription),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    /**
     * This warning body uses onErrorContainer colours, which assume an errorContainer-coloured
     * card. It shows a single notice line, with no title.
     */
    internal val cardLambda8: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
            Text(
                text = stringResource(ResourceIds.exportNotice),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
