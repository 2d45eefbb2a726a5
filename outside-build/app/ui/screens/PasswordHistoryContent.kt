/*
 * Renders the password history by taking the entries from the list state and passing them, with
 * H_2 and the context, to HistoryList. It also passes two remembered callbacks: one stores the
 * chosen entry in settings, and the other sets the attachment flag.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import I0.H_2
import raltatix.ru.monica.data.PasswordHistoryEntry

internal class PasswordHistoryContent(
    private val entry: H_2,
    private val context: Context,
    private val list: State<List<PasswordHistoryEntry>>,
    private val settings: MutableState<PasswordHistoryEntry?>,
    private val attachment: MutableState<Boolean>,
) {
    @Composable
    fun drawHistory(scope: AnimatedVisibilityScope) {
        val historyEntries = getHistory(list)
        val onEntrySelected = remember {
            { item: PasswordHistoryEntry -> setSelectedHistoryEntry(settings, item) }
        }
        // Always sets the flag to true rather than inverting it, so calling it again leaves the
        // flag set.
        val onDismiss = remember { { setShowHistoryDialog(attachment, true) } }
        HistoryList(historyEntries, entry, context, onEntrySelected, onDismiss)
    }
}
