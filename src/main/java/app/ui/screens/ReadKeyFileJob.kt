/*
 * Reads a key file from `uri` through the vault manager and writes either the selection or an
 * error message into caller state.
 */
package app.ui.screens

import android.net.Uri
import app.vault2.LocalVaultManager
import app.vault2.MdbxKeyFileSelection
import androidx.compose.runtime.MutableState

internal suspend fun readKeyFileJob(
    vaultManager: LocalVaultManager,
    uri: Uri,
    errorMessage: MutableState<String?>,
    keyFileSelection: MutableState<MdbxKeyFileSelection?>,
) {
    // The error is reset before reading, so only this attempt's outcome is shown.
    errorMessage.value = null
    vaultManager.readKeyFile(uri)
        .onSuccess { selection ->
            keyFileSelection.value = selection
        }
        .onFailure { throwable ->
            errorMessage.value = throwable.message ?: "无法读取 MDBX 密钥文件"
        }
}
