/*
 * Asks the vault manager to generate a key file at `uri` and stores the outcome in caller-owned
 * state.
 */
package app.ui.screens

import android.net.Uri
import app.vault2.LocalVaultManager
import app.vault2.MdbxKeyFileSelection
import androidx.compose.runtime.MutableState

internal suspend fun generateKeyFileJob(
    vaultManager: LocalVaultManager,
    uri: Uri,
    errorMessage: MutableState<String?>,
    keyFileSelection: MutableState<MdbxKeyFileSelection?>,
) {
    // Clearing the error first keeps an earlier message from lingering after a success.
    errorMessage.value = null
    vaultManager.generateKeyFile(uri)
        .onSuccess { selection ->
            keyFileSelection.value = selection
        }
        .onFailure { throwable ->
            errorMessage.value = throwable.message ?: "无法生成 MDBX 密钥文件"
        }
}
