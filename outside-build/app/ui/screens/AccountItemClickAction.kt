/*
 * Turns a tap on one file-source entry into a call to startFetchOneDriveFolder, passing the shared
 * session, folder, error, remote and auth states together with the entry's path. Because it is a
 * () -> Unit, it can be handed straight to a click modifier.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import database.FileSourceEntry
import database.OneDriveAccountSession
import kotlinx.coroutines.CoroutineScope
import app.vault2.LocalVaultManager

internal class AccountItemClickAction(
    private val item: FileSourceEntry,
    private val scope: CoroutineScope,
    private val configState: MutableState<OneDriveAccountSession?>,
    private val vault: LocalVaultManager,
    private val folderState: MutableState<List<String>>,
    private val errorState: MutableState<String?>,
    private val remoteState: MutableState<String>,
    private val authState: MutableState<Boolean>
) : () -> Unit {
    private fun runAccountSelect() {
        // The entry's path is the only per-item argument; every other value comes unchanged from
        // the constructor.
        startFetchOneDriveFolder(
            scope,
            configState,
            vault,
            folderState,
            errorState,
            remoteState,
            authState,
            item.path
        )
    }

    override fun invoke() {
        runAccountSelect()
    }
}
