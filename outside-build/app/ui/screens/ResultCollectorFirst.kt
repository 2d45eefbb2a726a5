/*
 * Collects view model results through observeResults, storing each entries list in entriesState,
 * clearing busyState and showing any non-null message.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import database.WebDavViewModel

internal suspend fun resultCollectorFirst(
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
