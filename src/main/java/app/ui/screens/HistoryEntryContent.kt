package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * The flags of one generated-password history entry: copied (the copy icon turns into a check),
 * expanded (the password is shown in full) and revealed (the save button reports it saved). Each
 * flag lives in its own MutableState that the entry remembers.
 */
internal object HistoryEntryContent {
    fun isCopied(state: MutableState<Boolean>): Boolean = state.value

    fun setCopied(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

    fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isRevealed(state: MutableState<Boolean>): Boolean = state.value

    fun setRevealed(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
