/*
 * Wraps one tier row in a `Card`. The card's shadow animates while the row is dragged, and its
 * color shows whether the tier is selected. Everything else is passed straight to
 * `CardRowContent`.
 */
package app.ui.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import raltatix.ru.monica.data.Tier

internal class ReorderableItemContent(
    private val checked: Boolean,
    private val card: PageCardItem,
    private val index: Int,
    private val itemList: MutableState<List<Tier>>,
    private val tier: Tier,
    private val selected: MutableList<Tier>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun drawItem(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        // Animates between 0dp and 6dp as `isDragging` flips, so a lifted row rises smoothly
        // instead of jumping.
        val elevation = animateDpAsState(
            if (isDragging) 6.dp else 0.dp,
            label = "auth_field_drag_elevation"
        )
        val modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { shadowElevation = elevation.value.toPx() }
        // Selected rows get `primaryContainer` at 45% alpha and unselected rows get
        // `surfaceVariant` at 35%.
        val containerColor = if (checked) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f)
        } else {
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)
        }
        Card(
            modifier = modifier,
            colors = CardDefaults.cardColors(containerColor = containerColor)
        ) {
            // The item scope is forwarded so `CardRowContent` can attach the drag handle.
            CardRowContent(card, checked, index, scope, itemList, tier, selected, viewModel).drawCard()
        }
    }
}
