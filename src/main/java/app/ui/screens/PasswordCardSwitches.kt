/*
 * Renders a padded settings group with a heading and two switch rows. Each row reads its value
 * through getAdjustmentSettingsState and writes changes back through the SettingsViewModel. The
 * first switch sets passwordCardShowAuthenticator. The second sets
 * passwordCardHideOtherContentWhenAuthenticator and is enabled only while the first is on, and its
 * icon and title colours follow the same flag. The flag is looked up again at each place it is
 * used instead of being held in a local value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Security
import androidx.compose.runtime.State

/**
 * The state parameter receives the switch callbacks, while settings is only ever passed to
 * getAdjustmentSettingsState to read the current flags.
 */
@Composable
private fun ColumnScope.PasswordCardSwitches(
    state: SettingsViewModel,
    settings: State<*>
) {
    // Children are spaced 10dp apart and start-aligned, inside 16dp of padding on every side.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(ResourceIds.password_card_authenticator_title),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(ResourceIds.password_card_authenticator_description),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // The divider uses outlineVariant at half opacity to separate the heading text from the
        // switch rows.
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Security,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The weight of 1f gives the label all the width left after the icon, spacer and
            // switch are measured, which pushes the switch to the trailing edge.
            Text(
                text = stringResource(ResourceIds.password_card_show_authenticator),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            // The method reference hands the new checked Boolean straight to
            // updatePasswordCardShowAuthenticator, and the switch shows whatever the settings
            // report afterwards rather than a local copy.
            Switch(
                checked = getAdjustmentSettingsState(settings).passwordCardShowAuthenticator,
                onCheckedChange = state::updatePasswordCardShowAuthenticator
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dimmed while the authenticator is hidden, since the option then has no effect
            Icon(
                imageVector = Icons.Default.Description,
                contentDescription = null,
                tint = if (getAdjustmentSettingsState(settings).passwordCardShowAuthenticator) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                }
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The title and description stack in a weighted column, so long text wraps instead of
            // pushing the switch out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(ResourceIds.password_card_hide_other_content),
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (getAdjustmentSettingsState(settings).passwordCardShowAuthenticator) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
                Text(
                    text = stringResource(ResourceIds.password_card_hide_other_content_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // When disabled, the switch still reads and shows its stored value, so a stored true
            // stays visible while the row cannot change it.
            Switch(
                checked = getAdjustmentSettingsState(settings).passwordCardHideOtherContentWhenAuthenticator,
                onCheckedChange = state::updatePasswordCardHideOtherContentWhenAuthenticator,
                enabled = getAdjustmentSettingsState(settings).passwordCardShowAuthenticator
            )
        }
    }
}
