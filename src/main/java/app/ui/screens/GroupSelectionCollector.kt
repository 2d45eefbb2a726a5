package app.ui.screens

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Waits for the next pointer down, then records whether the grid sits at its very top.
private class GroupSelectionCollector(
    private val selection: LazyStaggeredGridState,
    private val state: MutableState<Boolean>
) {
    suspend fun AwaitPointerEventScope.collect() {
        // requireUnconsumed = false, so a down already consumed by child content still counts.
        awaitFirstDown(requireUnconsumed = false)
        // True only when the first item is visible and not scrolled at all (index 0, offset 0).
        val atTop = !(selection.firstVisibleItemIndex != 0 || selection.firstVisibleItemScrollOffset != 0)
        setSelectionMode(state, atTop)
    }
}
