/*
 * Renders one transparent list item per icon setting option, each row built from small
 * slot-content objects created fresh from that option. Only the switch slot also receives the
 * shared card settings state, so it can read whether icon cards are on. Rows are separated by
 * inset dividers.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ExpandableSettingsCard content listing the icon setting options,
 * one list item per option with dividers between them.
 */
internal class ExpandableCardList(
    private val options: List<IconSettingOption>,
    private val state: CardSettingsState,
) {
    @Composable
    fun cardsContent(scope: ColumnScope) {
        // forEachIndexed supplies the index needed for the divider check below; an empty options
        // list draws nothing at all.
        options.forEachIndexed { index, option ->
            ListItem(
                headlineContent = { ExpandableCardTitle(option).titleContent() },
                supportingContent = { ExpandableCardSubtitle(option).subtitleContent() },
                leadingContent = { ExpandableCardIcon(option).iconContent() },
                trailingContent = { ExpandableCardSwitch(option, state).switchContent() },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            // Dividers go only between rows: with three options, indices 0 and 1 get one, while
            // index 2 equals lastIndex and gets none.
            if (index != options.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f)
                )
            }
        }
    }
}
