/*
 * Keeps the drag-and-drop reordering state for the category menu's top modules across
 * recompositions and hands it to CategoryMenuDragState as current values paired with setter
 * callbacks. The order starts from the normalized input list, while the drag fields, the animation
 * and the per-item maps keep their values for as long as this composable stays in the composition.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import raltatix.ru.monica.data.QuickFilterKind

@Composable
fun rememberCategoryMenuModuleDragState(
    topModulesOrder: List<QuickFilterKind>
): CategoryMenuDragState {
    // Re-normalized whenever the incoming order changes.
    var order by remember(topModulesOrder) {
        mutableStateOf(QuickFilterKind.normalizeTopModulesOrder(topModulesOrder))
    }
    // These drag fields are remembered without keys, so a new incoming order leaves an in-progress
    // drag, its target and its offset untouched.
    var draggedItem by remember { mutableStateOf<QuickFilterKind?>(null) }
    var targetItem by remember { mutableStateOf<QuickFilterKind?>(null) }
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    var targetIndex by remember { mutableIntStateOf(0) }
    // Animates a two-dimensional offset through Offset.VectorConverter and starts at zero.
    val localAnimatable = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // The four maps are plain collections, not snapshot state, so writing to them triggers no
    // recomposition; they accept any key type.
    val itemBounds = remember { mutableMapOf<Any, androidx.compose.ui.layout.LayoutCoordinates>() }
    val itemSizes = remember { mutableMapOf<Any, Long>() }
    val itemOffsets = remember { mutableMapOf<Any, Offset>() }
    val itemKeys = remember { mutableMapOf<Any, QuickFilterKind>() }

    // Each value here is read at this recomposition; its paired lambda writes back to the
    // remembered state, and that write makes Compose rebuild this object with the new value.
    return CategoryMenuDragState(
        order = order,
        onOrderChange = { order = it },
        draggedItem = draggedItem,
        onTargetItemChange = { targetItem = it },
        targetItem = targetItem,
        onDraggedItemChange = { draggedItem = it },
        dragOffset = dragOffset,
        onDragOffsetChange = { dragOffset = it },
        targetIndex = targetIndex,
        onTargetIndexChange = { targetIndex = it },
        animatable = localAnimatable,
        itemBounds = itemBounds,
        itemSizes = itemSizes,
        itemOffsets = itemOffsets,
        itemKeys = itemKeys
    )
}
