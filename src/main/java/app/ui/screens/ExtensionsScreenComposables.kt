/*
 * Stores ready-made Compose UI fragments as lambdas in a singleton, so screens can pass them as
 * content without rebuilding them. Each lambda reads its text through stringResource when it is
 * composed, so the labels follow the current locale and configuration. The ones typed with a
 * RowScope or ColumnScope receiver fit row-style or column-style content slots. The others have no
 * receiver and fit plain composable slots. No state is shared, so the lambdas can be used in any
 * order or more than once.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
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
import androidx.compose.material.icons.filled.Extension

internal object ExtensionsScreenComposables {
    /**
     * The RowScope receiver lets this fill a row-based content slot, such as a button's content;
     * it renders the same label as textButtonLambda3.
     */
    val textButtonLambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.text_button_label))
    }

    val lambda2 = @Composable {
        Text(stringResource(ResourceIds.extensions_title))
    }

    val textButtonLambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.text_button_label))
    }

    val lambda4 = @Composable {
        Text(stringResource(ResourceIds.dialog_title))
    }

    val lambda5 = @Composable {
        Text(stringResource(ResourceIds.extension_item_title))
    }

    val lambda6 = @Composable {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.extension_item_icon_description)
        )
    }

    /**
     * The icon and text column sit side by side, 12.dp apart and centred vertically, inside 16.dp
     * of padding.
     */
    val elevatedCardLambda7: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // rely on the title text beside it.
            Icon(
                Icons.Default.Extension,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Column {
                Text(
                    text = stringResource(ResourceIds.extension_item_title),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The description uses onPrimaryContainer at 0.8 alpha, which keeps it a step
                // below the bold title.
                Text(
                    text = stringResource(ResourceIds.extension_item_description),
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * Unlike elevatedCardLambda7, this row uses fillMaxWidth, so it stretches across the whole
     * card.
     */
    val cardLambda8: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon is 24.dp and tinted onSurfaceVariant to match the notice text, which keeps
            // it quieter than the 32.dp primary icon.
            Icon(
                Icons.Default.Update,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(ResourceIds.extension_notice),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
