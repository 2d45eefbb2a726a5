/*
 * Renders an editable grid of quick-filter chips that the user reorders by dragging after a long
 * press. calculateLayout flows the chips into rows, using sizes that each chip reports into
 * params.chipSizes. While a drag runs, findDropIndex and moveItem build a preview order, and every
 * chip animates toward its slot in that preview. When the drag ends, the new order is kept locally
 * in chips and passed to params.onOrderCommitted, and it stays on screen until params.items equals
 * it. The gesture callbacks share remembered state objects, and resetQuickFilterState clears them
 * together.
 */
package app.ui

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import raltatix.ru.monica.data.VaultCategory
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Ends a drag by clearing the dragged item, setting its index to -1 and zeroing both offsets. The
 * callers below pass the drag-start snapshot (filteredChips) as chips, so the pending committed
 * order in the composable's own chips state is left alone.
 */
private fun resetQuickFilterState(
    selectedItem: MutableState<VaultCategory?>,
    selectedIndex: MutableIntState,
    selectedOffset: MutableState<Offset>,
    selectedChipOffset: MutableState<Offset>,
    chips: MutableState<List<VaultCategory>>,
    positions: MutableState<Map<VaultCategory, Offset>>,
    clearChips: Boolean = true,
) {
    selectedItem.value = null
    selectedIndex.intValue = -1
    // The pointer offset and the touch offset inside the chip are zeroed together, so a stale
    // touch point cannot shift the next drag's floating chip.
    Offset.Zero.also {
        selectedOffset.value = it
        selectedChipOffset.value = it
    }
    if (clearChips) {
        chips.value = emptyList()
        positions.value = emptyMap()
    }
}

@Composable
private fun PasswordQuickFilterGridChip(
    category: VaultCategory,
    params: PasswordQuickFilterEditGridParams,
    modifier: Modifier = Modifier,
    onChanged: ((IntSize) -> Unit)? = null,
) {
    // Size reporting is opt-in: only the in-grid chip passes onChanged, so the two drag overlays
    // never write into params.chipSizes.
    val chipModifier = if (onChanged == null) {
        modifier
    } else {
        modifier.onGloballyPositioned { coordinates -> onChanged(coordinates.size) }
    }
    PasswordQuickFilterChip(
        category,
        true,
        params.chipState.notesSelected,
        params.chipCallbacks.onNotesClick,
        params.chipState.recentSelected,
        params.chipCallbacks.onRecentClick,
        params.chipState.reusedSelected,
        params.chipCallbacks.onReusedClick,
        params.chipState.expiringSelected,
        params.chipCallbacks.onExpiringClick,
        params.chipState.twoFactorSelected,
        params.chipCallbacks.onTwoFactorClick,
        params.chipState.favoriteSelected,
        params.chipCallbacks.onFavoriteClick,
        params.chipState.sharedSelected,
        params.chipCallbacks.onSharedClick,
        params.chipState.attachmentsSelected,
        params.chipCallbacks.onAttachmentsClick,
        params.chipState.passkeysSelected,
        params.chipCallbacks.onPasskeysClick,
        params.chipState.weakSelected,
        params.chipCallbacks.onWeakClick,
        params.chipState.archivedSelected,
        params.chipCallbacks.onArchivedClick,
        params.chipState.allSelected,
        params.chipState.anySelected,
        params.chipCallbacks.onClearClick,
        modifier = chipModifier,
    )
}

@Composable
internal fun PasswordQuickFilterEditGrid(params: PasswordQuickFilterEditGridParams) {
    val density = LocalDensity.current
    // Pixel values for the available width, 48dp and 8dp. calculateLayout and findDropIndex
    // compare them directly against pointer offsets, which are also in pixels.
    val metrics = QuickFilterGridMetrics(
        with(density) { params.availableWidth.toPx() },
        with(density) { 48.dp.toPx() },
        with(density) { 8.dp.toPx() },
    )
    val selectedItem = remember { mutableStateOf<VaultCategory?>(null) }
    // A value of -1 means no target slot yet; previewOrder only reorders when this is 0 or more.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Pointer position in grid coordinates while dragging
    val selectedOffset = remember { mutableStateOf(Offset.Zero) }
    // Touch point inside the dragged chip
    val selectedChipOffset = remember { mutableStateOf(Offset.Zero) }
    // Order already handed to onOrderCommitted, shown until params.items catches up
    val chips = remember { mutableStateOf<List<VaultCategory>?>(null) }
    // Order and slot positions captured when the drag started
    val filteredChips = remember { mutableStateOf(emptyList<VaultCategory>()) }
    val positions = remember { mutableStateOf(emptyMap<VaultCategory, Offset>()) }

    // Before the parent's items catch up after a commit, the locally held order is shown, so chips
    // do not jump back for a frame.
    val baseOrder = chips.value ?: params.items
    // During a drag the preview is built from the order captured at drag start, not from a list
    // that could change underneath it.
    val sourceOrder = if (selectedItem.value != null && filteredChips.value.isNotEmpty()) {
        filteredChips.value
    } else {
        baseOrder
    }
    // Example: with sourceOrder [A,B,C], A dragged and index 2, the preview is [B,C,A].
    val previewOrder = remember(sourceOrder, selectedItem.value, selectedIndex.intValue) {
        val dragged = selectedItem.value
        if (dragged != null && selectedIndex.intValue >= 0) {
            moveItem(sourceOrder, dragged, selectedIndex.intValue)
        } else {
            sourceOrder
        }
    }
    val displayOrder = if (selectedItem.value == null) baseOrder else previewOrder
    // chipSizes is copied with toMap() as a key, so a chip reporting a new size triggers a fresh
    // layout.
    val layout = remember(displayOrder, params.chipSizes.toMap(), params.availableWidth) {
        calculateLayout(params, displayOrder, metrics)
    }
    val slotPositions = layout.first
    val gridHeight = with(density) { layout.second.toDp() }

    // Clears the local order once params.items equals it, whether the parent applied the commit or
    // the drop left the order unchanged.
    LaunchedEffect(params.items, chips.value) {
        if (chips.value != null && params.items == chips.value) {
            chips.value = null
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(modifier = Modifier.width(params.availableWidth).height(gridHeight)) {
            // Chips are emitted in params.items order whatever the display order; only their
            // target offsets change, and the offset animation carries each chip to its new slot.
            for (item in params.items) {
                // If the preview layout lacks a chip, its drag-start slot is used, then the
                // origin.
                val target = slotPositions[item] ?: positions.value[item] ?: Offset.Zero
                measureItemSize(params, item, metrics)
                // The chip being dragged is hidden in its slot; the overlays below draw it
                val alpha = if (selectedItem.value == item) 0f else 1f
                // A damping ratio of 1 makes chips settle into new slots without overshooting.
                val animatedOffset by animateIntOffsetAsState(
                    targetValue = IntOffset(target.x.roundToInt(), target.y.roundToInt()),
                    animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
                    label = "password_menu_quick_filter_position",
                )
                Box(
                    modifier = Modifier
                        .offset { animatedOffset }
                        .wrapContentSize(Alignment.CenterStart, unbounded = true)
                        .alpha(alpha),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pointerInput(item, baseOrder, params.items, params.availableWidth) {
                                // The detector restarts only when item, baseOrder, items or width
                                // change. baseOrder stays the same during a drag because chips is
                                // only set at drag end, so a running gesture is not cut off.
                                detectDragGesturesAfterLongPress(
                                    onDragStart = { touch ->
                                        val startIndex = baseOrder.indexOf(item)
                                        if (startIndex != -1) {
                                            // Slots are computed from baseOrder at this moment,
                                            // not from the remembered layout, so the start slot
                                            // matches the order the drag begins from.
                                            val startPositions = calculateLayout(params, baseOrder, metrics).first
                                            val slot = startPositions[item] ?: Offset.Zero
                                            selectedItem.value = item
                                            selectedIndex.intValue = startIndex
                                            // touch is relative to the chip, so adding its slot
                                            // gives the pointer in grid coordinates. Example: slot
                                            // (128,0) and touch (10,20) give (138,20).
                                            selectedOffset.value = slot + touch
                                            selectedChipOffset.value = touch
                                            // This snapshot stays the source order for onDrag,
                                            // onDragEnd and the preview until the drag is reset.
                                            filteredChips.value = baseOrder
                                            positions.value = startPositions
                                        }
                                    },
                                    onDragEnd = {
                                        val dragged = selectedItem.value
                                        val targetIndex = selectedIndex.intValue
                                        val source = if (filteredChips.value.isNotEmpty()) {
                                            filteredChips.value
                                        } else {
                                            baseOrder
                                        }
                                        if (dragged != null && targetIndex >= 0) {
                                            // targetIndex counts positions in the list without the
                                            // dragged chip, which matches moveItem removing it
                                            // before inserting.
                                            val newOrder = moveItem(source, dragged, targetIndex)
                                            // The order is stored before the reset so the grid
                                            // shows it right away instead of falling back to
                                            // params.items.
                                            chips.value = newOrder
                                            resetQuickFilterState(
                                                selectedItem,
                                                selectedIndex,
                                                selectedOffset,
                                                selectedChipOffset,
                                                filteredChips,
                                                positions,
                                            )
                                            // The parent is notified only on a real change. An
                                            // unchanged order equals params.items, and the
                                            // LaunchedEffect then clears chips.
                                            if (newOrder != params.items) {
                                                params.onOrderCommitted(newOrder)
                                            }
                                        } else {
                                            resetQuickFilterState(
                                                selectedItem,
                                                selectedIndex,
                                                selectedOffset,
                                                selectedChipOffset,
                                                filteredChips,
                                                positions,
                                            )
                                        }
                                    },
                                    onDragCancel = {
                                        resetQuickFilterState(
                                            selectedItem,
                                            selectedIndex,
                                            selectedOffset,
                                            selectedChipOffset,
                                            filteredChips,
                                            positions,
                                        )
                                    },
                                    onDrag = { change, dragAmount ->
                                        change.consume()
                                        if (selectedItem.value == item) {
                                            val position = selectedOffset.value
                                            selectedOffset.value = position + Offset(dragAmount.x, dragAmount.y)
                                            val source = if (filteredChips.value.isNotEmpty()) {
                                                filteredChips.value
                                            } else {
                                                baseOrder
                                            }
                                            // The other chips are laid out as if the dragged one
                                            // were gone, so drop slots match the order moveItem
                                            // will produce.
                                            val others = source.filter { it != item }
                                            val otherPositions = calculateLayout(params, others, metrics).first
                                            selectedIndex.intValue = findDropIndex(
                                                params,
                                                selectedOffset.value,
                                                source,
                                                otherPositions,
                                                metrics,
                                                selectedIndex.intValue,
                                                item,
                                            )
                                        }
                                    },
                                )
                            },
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        PasswordQuickFilterGridChip(
                            item,
                            params,
                            onChanged = { size ->
                                if (params.chipSizes[item] != size) {
                                    params.chipSizes[item] = size
                                }
                            },
                        )
                    }
                }
            }

            val dragged = selectedItem.value
            if (dragged != null) {
                // Faint placeholder at the slot the dragged chip would land in
                val slot = slotPositions[dragged] ?: positions.value[dragged] ?: Offset.Zero
                val slotSize = measureItemSize(params, dragged, metrics)
                Box(
                    modifier = Modifier
                        .offset { IntOffset(slot.x.roundToInt(), slot.y.roundToInt()) }
                        .size(
                            with(density) { slotSize.width.toDp() },
                            with(density) { slotSize.height.toDp() },
                        )
                        .alpha(0.22f)
                        .zIndex(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    PasswordQuickFilterGridChip(dragged, params)
                }
                // Chip following the pointer
                val dragTopLeft = selectedOffset.value - selectedChipOffset.value
                val dragSize = measureItemSize(params, dragged, metrics)
                // zIndex 2 draws the floating chip above the placeholder at 1 and above the
                // in-grid chips.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(dragTopLeft.x.roundToInt(), dragTopLeft.y.roundToInt()) }
                        .size(
                            with(density) { dragSize.width.toDp() },
                            with(density) { dragSize.height.toDp() },
                        )
                        .zIndex(2f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    PasswordQuickFilterGridChip(dragged, params)
                }
            }
        }
    }
}

/** Flows the chips into rows; returns each chip's top-left offset and the total height in pixels. */
private fun calculateLayout(
    params: PasswordQuickFilterEditGridParams,
    items: List<VaultCategory>,
    policy: QuickFilterGridMetrics,
): Pair<Map<VaultCategory, Offset>, Float> {
    // A linked map keeps the insertion order, so positions follow the order of items.
    val result = linkedMapOf<VaultCategory, Offset>()
    var x = 0f
    var y = 0f
    var rowHeight = 0f
    for (item in items) {
        val size = measureItemSize(params, item, policy)
        val width = size.width.toFloat()
        // Each row is at least chipHeight tall, even when a chip reports a smaller height.
        val height = max(size.height.toFloat(), policy.chipHeight)
        // Wrapping only when x > 0 puts a chip wider than maxWidth alone on its own row instead of
        // looping. Example: maxWidth 300, spacing 8 and widths 120 give x = 0, 128, then 256 + 120
        // > 300, so the third chip wraps to y = 48 + 8 = 56.
        if (x > 0f && x + width > policy.maxWidth) {
            x = 0f
            y += rowHeight + policy.spacing
            rowHeight = 0f
        }
        result[item] = Offset(x, y)
        x += width + policy.spacing
        rowHeight = max(rowHeight, height)
    }
    // An empty grid still reserves one chip's height; otherwise the height is the last row's top
    // plus its height, such as 56 + 48 = 104 in the example above.
    return result to if (result.isEmpty()) {
        policy.chipHeight
    } else {
        y + rowHeight
    }
}

/**
 * Returns the index among the non-dragged chips before which the pointer falls, scanning in list
 * order and stopping at the first chip it matches.
 */
private fun findDropIndex(
    params: PasswordQuickFilterEditGridParams,
    offset: Offset,
    items: List<VaultCategory>,
    positions: Map<VaultCategory, Offset>,
    policy: QuickFilterGridMetrics,
    index: Int,
    dragged: VaultCategory,
): Int {
    val others = items.filter { it != dragged }
    // With only the dragged chip present, index 0 is the only place.
    if (others.isEmpty()) return 0
    others.forEachIndexed { currentIndex, item ->
        val position = positions[item] ?: return@forEachIndexed
        val size = measureItemSize(params, item, policy)
        val centerX = position.x + size.width / 2f
        val centerY = position.y + size.height / 2f
        // The row band is 45% of the chip's height either side of its centre. For a 48px chip that
        // is 21.6px, so a pointer more than 21.6px above a chip's centre counts as the row above.
        val sameRowThreshold = size.height * 0.45f
        when {
            // The pointer is above this chip's row, and earlier chips did not match, so the drop
            // goes before it.
            offset.y < centerY - sameRowThreshold -> return currentIndex
            // The pointer is in this chip's row band and left of its centre, so the drop goes
            // before it.
            abs(offset.y - centerY) <= sameRowThreshold && offset.x < centerX -> return currentIndex
        }
    }
    // When no chip matched, the pointer is past every chip, so the drop goes at the end.
    return others.size
}

private fun measureItemSize(
    params: PasswordQuickFilterEditGridParams,
    item: VaultCategory,
    policy: QuickFilterGridMetrics,
): IntSize {
    // An unmeasured chip takes no width and a default height, so it uses no horizontal space in
    // layout until its first size report arrives.
    return params.chipSizes[item] ?: IntSize(0, policy.chipHeight.roundToInt())
}

private fun <T> moveItem(
    items: List<T>,
    item: T,
    targetIndex: Int,
): List<T> {
    // An absent item returns the same list instance, so callers see no change.
    if (items.contains(item).not()) return items
    return items.toMutableList().apply {
        remove(item)
        // The index is clamped to the list after removal. Example: [A,B,C] with A moved to 5
        // becomes [B,C] and then [B,C,A].
        add(targetIndex.coerceIn(0, size), item)
    }
}
