/*
 * Performs the OneDrive sign-in as the coroutine body launched by OneDriveConnectionCard. It calls
 * uploader.login with the activity and, on success, stores the returned session before starting a
 * folder fetch. If the login throws, it stores a formatted message that uses a fixed fallback
 * text. The coroutineScope argument is unused; the folder fetch starts in the scope passed to the
 * constructor.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.runtime.MutableState
import database.OneDriveAccountSession
import database.OneDriveErrorFormatter
import database.OneDriveUploader
import kotlinx.coroutines.CoroutineScope
import app.vault2.LocalVaultManager

internal class OneDriveLoginCoroutine(
    private val uploader: OneDriveUploader,
    private val activity: Activity,
    private val configState: MutableState<OneDriveAccountSession?>,
    private val scope: CoroutineScope,
    private val vault: LocalVaultManager,
    private val folderState: MutableState<List<String>>,
    private val errorState: MutableState<String?>,
    private val remoteState: MutableState<String>,
    private val authState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            uploader.login(activity)
        }.onSuccess { session ->
            writeOneDriveConfig(configState, session)
            // After signing in, load the root folder of the account
            startFetchOneDriveFolder(
                scope,
                configState,
                vault,
                folderState,
                errorState,
                remoteState,
                authState,
                ""
            )
        }.onFailure { error ->
            writeErrorMessage(errorState, OneDriveErrorFormatter.format(error, "OneDrive 登录失败"))
        }
        // Runs after both the success and the failure path, so the pending flag set by startLogin
        // is cleared and the button is enabled again.
        writeSavePending(loadingState, false)
    }
}
