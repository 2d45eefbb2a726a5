/*
 * A no-argument callable that flips the expanded flag in the shared state each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleHistoryAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        toggleHistory()
    }

    private fun toggleHistory() {
        HistoryEntryContent.setExpanded(state, !HistoryEntryContent.isExpanded(state))
    }
}
