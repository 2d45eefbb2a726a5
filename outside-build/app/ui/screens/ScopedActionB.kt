/*
 * Suspending action that hands its captured scroll state, offset and boolean state to
 * settleOffset.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ScopedActionB(
    private val listState: ListScrollState,
    private val offset: OffsetAnimatable,
    private val state: MutableState<Boolean>
) {
    suspend fun invoke() {
        settleOffset(listState, offset, state)
    }
}
