/*
 * Renders one row of a lazy list of file-source entries as a Material list item, and a click on
 * the row starts a folder fetch for that entry. The class is itself the item-content lambda for a
 * lazy list, so invoke receives the item scope and index and hands them to render. render looks up
 * the entry by index and builds an AccountItemClickAction over the shared session, folder, error,
 * remote and auth states.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import database.FileSourceEntry
import database.OneDriveAccountSession
import kotlinx.coroutines.CoroutineScope
import app.vault2.LocalVaultManager

class AccountItemsList(
    private val items: List<FileSourceEntry>,
    private val scope: CoroutineScope,
    private val vault: LocalVaultManager,
    private val configState: MutableState<OneDriveAccountSession?>,
    private val folderState: MutableState<List<String>>,
    private val errorState: MutableState<String?>,
    private val remoteState: MutableState<String>,
    private val authState: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        // Throws if index falls outside items, so the item count given to the lazy list must match
        // this list.
        val item = items[index]
        val colorScheme = MaterialTheme.colorScheme
        val colors = ListItemDefaults.colors(containerColor = colorScheme.surfaceContainerHigh)
        // this.scope is the coroutine scope, not the LazyItemScope parameter of the same name. The
        // action is rebuilt only when the scope, vault or entry changes, so swapping in a
        // different state object keeps the cached action with the old one.
        val onClick = remember(this.scope, vault, item) {
            AccountItemClickAction(
                item,
                this.scope,
                configState,
                vault,
                folderState,
                errorState,
                remoteState,
                authState
            )
        }
        ListItem(
            headlineContent = { AccountItemLabel(item)() },
            modifier = Modifier.clickable(onClick = onClick),
            leadingContent = MdbxOneDriveComposables.getLambdaFolderLeading(),
            trailingContent = MdbxOneDriveComposables.getLambdaFolderTrailing(),
            colors = colors
        )
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        render(scope, index)
    }
}
