/*
 * Wraps a single performBackup call with the screen's repository, state holders and context, the
 * same way OneDriveSyncStepA does.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import database.BackupRepository

internal class OneDriveSyncStepB(
    private val backupRepository: BackupRepository,
    private val progressState: MutableState<String>,
    private val statusState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val context: Context,
    private val dialogState: MutableState<Boolean>
) {

    /**
     * Suspends until performBackup returns, writing into the same state objects it was built with.
     */
    suspend fun drawStep() {
        performBackup(backupRepository, progressState, statusState, resultState, errorState, messageState, context, dialogState)
    }
}
