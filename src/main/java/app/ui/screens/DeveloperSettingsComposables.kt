/*
 * Holds ready-made composable lambdas for the slot parameters of Material 3 components: a title,
 * icons and a warning row for a card. Each value is a lambda stored once in the object, so nothing
 * is drawn until a caller invokes it during composition. Strings come from stringResource and
 * tints from MaterialTheme when it is invoked, so the caller's locale and theme apply. The values
 * share no state and can be used in any order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.BugReport

object DeveloperSettingsComposables {

    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.titleText)
        )
    }

    /**
     * The content description comes from resources, so screen readers announce this icon; the
     * icons that pass null are skipped by accessibility services.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.settingsIconDescription)
        )
    }

    /**
     * The ColumnScope receiver lets this lambda be passed as a column-style content slot, such as
     * a Card's. The 16 dp padding is on the Row, so the icon and text stay inset from the
     * container's edges.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.error
            )
            // Puts a 12 dp gap between the 24 dp warning icon and the text.
            Spacer(modifier = Modifier.width(12.dp))
            // onErrorContainer is the theme color paired with errorContainer backgrounds.
            Text(
                text = stringResource(ResourceIds.cardText),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons such as TextButton.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.textButtonLabel))
    }

    /**
     * Draws a 32 dp bug-report icon with a null content description, so it is decorative.
     */
    val spacer: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.BugReport,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }

    val iconLabel: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(ResourceIds.iconLabelDescription),
            modifier = Modifier.size(20.dp)
        )
    }

    val leadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    val trailingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Error,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * The tertiary tint sets this 16 dp icon apart from the error-tinted icon above.
     */
    val switchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.WarningAmber,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}
