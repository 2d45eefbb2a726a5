package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault2.LocalVaultManager

suspend fun loadTargets(vaultManager: LocalVaultManager, targetPath: String?, hasPendingChange: MutableState<Boolean>, masterPassword: MutableState<String>, passwordText: MutableState<String>, editedServerUrl: MutableState<String>, fileList: MutableState<List<Any>>, statusMessage: MutableState<String?>) {
                                    // The flag stays set while the remote listing is fetched
                                    setHasPendingChange(hasPendingChange, true)
                                    vaultManager.loadTargets(
                                        username = getMasterPassword(masterPassword),
                                        password = getPasswordText(passwordText),
                                        mirrorUrl = getEditedServerUrl(editedServerUrl),
                                        targetPath = targetPath
                                    ).onSuccess {
                                        setFileList(fileList, it)
                                        // A null targetPath is shown as an empty status.
                                        setStatusMessage(statusMessage, targetPath ?: "")
                                    }.onFailure {
                                        // Emptying the list keeps entries from an earlier listing
                                        // from showing after a failed load.
                                        setFileList(fileList, emptyList())
                                    }
                                    // Reset after either outcome of the returned Result.
                                    setHasPendingChange(hasPendingChange, false)
}
