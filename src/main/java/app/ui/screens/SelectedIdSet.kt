package app.ui.screens

import androidx.compose.runtime.MutableState

// The ids of the entries selected in a list's selection mode.
internal fun getSelectedIdSet(state: MutableState<Set<Long>>): Set<Long> = state.value

internal fun setSelectedIdSet(state: MutableState<Set<Long>>, value: Set<Long>) {
    state.value = value
}

// The list's selection-mode flag.
internal fun isVisibleFlag(state: MutableState<Boolean>): Boolean = state.value
