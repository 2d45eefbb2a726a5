/*
 * Runs an entry action after dismissing a bottom sheet, sequencing both inside one coroutine
 * started in the caller's scope.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.PasswordEntry

@OptIn(ExperimentalMaterial3Api::class)
class EntryClickHandler(private val scope: CoroutineScope, private val sheetState: SheetState, private val entry: PasswordEntry, private val onAction: (PasswordEntry) -> Unit) {
    fun launchAction() {
        scope.launch {
            // 先收起底部面板，再回调
            sheetState.hide()
            // Runs only after hide() returns; if the scope is cancelled during the hide, the
            // callback is skipped.
            onAction(entry)
        }
    }
}
