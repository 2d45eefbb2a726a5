/*
 * Fetches a remote file listing for a target path using the entered credentials and mirror URL. On
 * success it publishes the entries and the path, and on failure it publishes an empty list. A busy
 * flag is set around the call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault2.LocalVaultManager
import database.FileSourceEntry

suspend fun loadTargets(vaultManager: LocalVaultManager, targetPath: String?, hasPendingChange: MutableState<Boolean>, masterPassword: MutableState<String>, passwordText: MutableState<String>, editedServerUrl: MutableState<String>, fileList: MutableState<List<FileSourceEntry>>, statusMessage: MutableState<String>) {
                                    // The flag stays set while the remote listing is fetched
                                    hasPendingChange.value = true
                                    vaultManager.loadTargets(
                                        username = masterPassword.value,
                                        password = passwordText.value,
                                        mirrorUrl = editedServerUrl.value,
                                        targetPath = targetPath
                                    ).onSuccess {
                                        fileList.value = it
                                        // A null targetPath becomes an empty status string, and
                                        // the status is left unchanged on failure.
                                        statusMessage.value = targetPath ?: ""
                                    }.onFailure {
                                        fileList.value = emptyList()
                                    }
                                    // This reset runs after both the success and the failure
                                    // branch.
                                    hasPendingChange.value = false
}
