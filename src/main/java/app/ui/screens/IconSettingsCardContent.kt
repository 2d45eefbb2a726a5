/*
 * Builds the body of the icon settings card: a title, a description and a labelled switch, stacked
 * in a padded column. The switch's checked value comes from a snapshot read from the shared
 * CardSettingsState. Changes go to the view model through a remembered IconCardsEnabledToggle. The
 * Switch holds no state of its own, so its position changes only once the state it reads carries
 * the new value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import app.vault2.SettingsViewModel

/**
 * Card content of IconSettingsScreen: title, description and the switch
 * that turns icon cards on or off.
 */
internal class IconSettingsCardContent(
    private val viewModel: SettingsViewModel,
    private val state: CardSettingsState,
) {
    @Composable
    fun cardContent(scope: ColumnScope) {
        // ExpandableCardSwitch and RadioOptionButton read the same snapshot source. This keeps the
        // card's switch and the per-option switches in agreement on whether icon cards are on.
        val snapshot = getIconSettingsSnapshot(state)
        val iconCardsEnabled = snapshot.iconCardsEnabled

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.icon_pack_title),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.icon_pack_description),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.icon_pack_show_in_card),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // remember(viewModel) keeps one toggle instance across recompositions, so the
                // Switch gets the same callback object each time. A new one is created only if a
                // different view model is passed in.
                Switch(
                    checked = iconCardsEnabled,
                    onCheckedChange = remember(viewModel) { IconCardsEnabledToggle(viewModel) }
                )
            }
        }
    }
}
