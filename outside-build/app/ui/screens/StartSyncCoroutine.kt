/*
 * Lets a sync for one backup file be started as a suspending call object. The constructor collects
 * the context, the repositories, the backup settings and many Boolean state holders, and invoke
 * passes them in a fixed positional order to startSync, with the file second to last and a literal
 * null last. The caller creates the holders and reads them to follow the sync.
 */
package app.ui.screens

import android.content.Context
import app.vault.PasswordSyncRepository
import app.vault.ItemRepository
import database.BackupFile
import database.BackupSettings
import database.OneDriveRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Ten of these fields share the type MutableState<Boolean>, so the compiler cannot catch two of
 * them being swapped, either here or in the call below.
 */
private class StartSyncCoroutine(
    private val file: BackupFile,
    private val context: Context,
    private val repository: OneDriveRepository,
    private val backupSettings: BackupSettings,
    private val syncState: MutableState<Boolean>,
    private val itemRepository: ItemRepository,
    private val passwordRepository: PasswordSyncRepository,
    private val progressState: MutableState<Boolean>,
    private val statusState: MutableState<Boolean>,
    private val messageState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val countState: MutableState<Boolean>,
    private val completedState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        // The arguments follow startSync's parameter order, not the constructor's order; in
        // particular the file goes near the end. The call's result is not returned, since invoke
        // is declared to return Unit.
        startSync(
            context,
            repository,
            backupSettings,
            syncState,
            itemRepository,
            passwordRepository,
            progressState,
            statusState,
            messageState,
            errorState,
            resultState,
            countState,
            completedState,
            dialogState,
            busyState,
            file,
            null
        )
    }
}
