package app.ui.screens

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Waits for the next pointer down, then records whether the list sits at its very top.
private class ListSelectionCollector(
    private val selection: LazyListState,
    private val state: MutableState<Boolean>
) {
    suspend fun AwaitPointerEventScope.collect() {
        // Passing false still reacts when a child has already consumed the down.
        awaitFirstDown(requireUnconsumed = false)
        // Any nonzero index or offset, even partly scrolled past item 0, counts as not at top.
        val atTop = !(selection.firstVisibleItemIndex != 0 || selection.firstVisibleItemScrollOffset != 0)
        setSelectionMode(state, atTop)
    }
}
