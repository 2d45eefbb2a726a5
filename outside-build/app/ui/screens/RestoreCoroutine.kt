/*
 * Starts a restore of one backup file. It reads the account id once, then forwards that id, the
 * backup file and every restore state to performRestore, which does the actual work. The class has
 * no logic beyond mapping its fields onto performRestore's parameters.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import database.BackupFile
import database.OneDriveBackupService
import database.RestoreSettings
import database.SyncConfig

private class RestoreCoroutine(private val backupFile: BackupFile, private val accountIdState: MutableState<String?>, private val context: Context, private val service: OneDriveBackupService, private val restoreSettings: RestoreSettings, private val configState: MutableState<SyncConfig?>, private val repository: PasswordSyncRepository, private val itemRepository: ItemRepository?, private val progressState: MutableState<RestoreProgress?>, private val busyState: MutableState<Boolean>, private val errorState: MutableState<String?>, private val messageState: MutableState<String?>, private val resultState: MutableState<RestoreResult?>, private val countState: MutableState<Int>, private val flagState: MutableState<Boolean>, private val extraState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        // The id is read before the call, so performRestore gets both this snapshot and the live
        // state it came from.
        val accountId = accountIdFrom(accountIdState)
        // The generic field names map onto performRestore's roles: countState feeds
        // overwriteConflictsState, flagState feeds skipConflictsState and extraState feeds
        // importWithoutMasterPasswordState.
        performRestore(
            context = context,
            service = service,
            restoreSettings = restoreSettings,
            configState = configState,
            repository = repository,
            itemRepository = itemRepository,
            progressState = progressState,
            busyState = busyState,
            errorState = errorState,
            messageState = messageState,
            resultState = resultState,
            overwriteConflictsState = countState,
            skipConflictsState = flagState,
            importWithoutMasterPasswordState = extraState,
            accountId = accountIdState,
            backupFile = backupFile,
            accountIdValue = accountId
        )
    }
}
