/*
 * Forwards every observeResults callback to screen state: entries are replaced, the busy flag
 * turns false, and a null message leaves messageState unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import database.WebDavViewModel

internal suspend fun resultCollectorSecond(
    viewModel: WebDavViewModel,
    entriesState: MutableState<List<Any>>,
    busyState: MutableState<Boolean>,
    messageState: MutableState<String?>
) {
    observeResults(viewModel) { entries, msg ->
        setEntriesState(entriesState, entries)
        setBusyFlag(busyState, false)
        if (msg != null) {
            setTextValue(messageState, msg)
        }
    }
}
