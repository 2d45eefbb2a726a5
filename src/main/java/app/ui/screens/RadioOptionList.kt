/*
 * Lists each display mode with its label as a clickable item that spans the full row. A tap on a
 * row asks the view model to switch to that mode. The radio button in each row only shows whether
 * its mode equals the one in the shared state snapshot. Inset dividers separate the rows.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.IconDisplayMode

/**
 * ExpandableSettingsCard content listing the icon display modes as
 * clickable radio rows with dividers between them.
 */
internal class RadioOptionList(
    private val options: List<Pair<IconDisplayMode, String>>,
    private val viewModel: SettingsViewModel,
    private val state: CardSettingsState,
) {
    @Composable
    fun optionsContent(scope: ColumnScope) {
        // Each pair is destructured into mode and label. The click lambda is remembered per view
        // model and mode, so each row keeps a stable callback across recompositions.
        options.forEachIndexed { index, (mode, label) ->
            val onClick = remember(viewModel, mode) { { viewModel.updateIconDisplayMode(mode) } }
            ListItem(
                headlineContent = { RadioOptionLabel(label).labelContent() },
                modifier = Modifier.clickable(onClick = onClick),
                leadingContent = { RadioOptionButton(mode, state).radioContent() },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            // Same divider rule as ExpandableCardList, but with alpha 0.45 instead of 0.55; the
            // last row gets no divider.
            if (index != options.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)
                )
            }
        }
    }
}
