/*
 * Wraps one suspend call that passes the held list state, offset and flag to settleOffset.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ScopedActionA(
    private val listState: ListScrollState,
    private val offset: OffsetAnimatable,
    private val state: MutableState<Boolean>
) {
    suspend fun invoke() {
        settleOffset(listState, offset, state)
    }
}
