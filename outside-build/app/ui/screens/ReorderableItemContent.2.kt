/*
 * Wraps one type card in a Material card. The card's shadow animates while the row is dragged, and
 * its background tint shows whether the type is selected. All state goes unchanged to
 * PageCardContent, and the receiver is passed along as the reorder scope so the inner handle can
 * start drags.
 */
package app.ui.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import raltatix.ru.monica.data.SecureItemType

private class ReorderableItemContent(
    private val isSelected: Boolean,
    private val option: PasswordPageContentTypeOption,
    private val index: Int,
    private val isPassword: Boolean,
    private val cardState: MutableState<List<SecureItemType>>,
    private val type: SecureItemType,
    private val selectedTypes: SnapshotStateList<SecureItemType>,
    private val vm: SettingsViewModel,
    private val items: List<SecureItemType>,
    private val settings: State<*>,
) {
    @Composable
    fun ReorderableCollectionItemScope.drawReorderableItem(isDragging: Boolean) {
        // Animates between 0 dp at rest and 6 dp while dragging; the label only names the
        // animation for tooling.
        val elevation by animateDpAsState(
            targetValue = if (isDragging) 6.dp else 0.dp,
            label = "password_page_content_type_drag_elevation",
        )
        // The shadow is set inside graphicsLayer from the animated value, converted to pixels in
        // the layer block.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { shadowElevation = elevation.toPx() },
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) {
                    // Selected cards get a translucent primary container tint at 45 percent alpha.
                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f)
                } else {
                    // Unselected cards use a fainter surface colour at 35 percent alpha.
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.35f)
                },
            ),
        ) {
            // this@drawReorderableItem is the ReorderableCollectionItemScope receiver, which
            // draggableHandle needs inside the card.
            with(
                PageCardContent(
                    option = option,
                    isSelected = isSelected,
                    index = index,
                    reorderScope = this@drawReorderableItem,
                    isPasswordType = isPassword,
                    cardState = cardState,
                    type = type,
                    selectedTypes = selectedTypes,
                    vm = vm,
                    items = items,
                    settings = settings,
                ),
            ) {
                drawCard()
            }
        }
    }
}
