/*
 * Reacts to a sync send state for one item, and only while the pending flag is set. Pending
 * enables completion. Success completes once for a new index. Failure, Cancelled and Idle clear
 * both flags.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import sync.BitwardenSyncEntry

suspend fun SendStateEffect(
    sendState: BitwardenSyncEntry.SendState,
    index: Int,
    onSelected: () -> Unit,
    pendingFlag: MutableState<Boolean>,
    enabledFlag: MutableState<Boolean>,
    savedIndex: MutableState<Int>,
) {
    // Once an outcome clears the pending flag, later states return here without acting.
    if (!isCheckedFlag(pendingFlag)) return

    when (sendState) {
        is BitwardenSyncEntry.SendState.Pending -> {
            setEnabledState(enabledFlag, true)
        }
        is BitwardenSyncEntry.SendState.Success -> {
            // Success counts only after Pending has set the enabled flag. The index check prevents
            // a repeated Success from calling onSelected twice: with savedIndex 3, index 3 does
            // nothing, while index 4 stores 4 and calls onSelected.
            if (isFlagSet(enabledFlag) && index != getSavedIndex(savedIndex)) {
                setPickerFlag(pendingFlag, false)
                setEnabledState(enabledFlag, false)
                setSavedIndex(savedIndex, index)
                onSelected()
            }
        }
        is BitwardenSyncEntry.SendState.Failure -> {
            setPickerFlag(pendingFlag, false)
            setEnabledState(enabledFlag, false)
        }
        is BitwardenSyncEntry.SendState.Cancelled -> {
            setPickerFlag(pendingFlag, false)
            setEnabledState(enabledFlag, false)
        }
        is BitwardenSyncEntry.SendState.Idle -> {
            setPickerFlag(pendingFlag, false)
            setEnabledState(enabledFlag, false)
        }
        else -> {}
    }
}
