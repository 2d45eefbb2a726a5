package app.ui.screens

import androidx.compose.runtime.MutableState
import dismissPicker.SavedStateStore

// Coroutine body that runs loadSavedState with the store and both states.
class AutoSaveRunnerB(
    private val store: SavedStateStore,
    private val selectionActive: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>
) {
    /**
     * All work is in loadSavedState, using the store and states fixed at construction.
     */
    suspend fun run() {
        loadSavedState(store, selectionActive, selectedIds)
    }
}
