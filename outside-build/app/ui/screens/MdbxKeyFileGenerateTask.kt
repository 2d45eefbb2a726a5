/*
 * Generates an MDBX key file at the given Uri through the vault manager, then puts the result into
 * the selection state or a failure message into the display text.
 */
package app.ui.screens

import android.net.Uri
import app.vault2.LocalVaultManager
import app.vault2.MdbxKeyFileSelection
import s0.a1_2

private suspend fun MdbxKeyFileGenerateTask(
    vaultManager: LocalVaultManager,
    uri: Uri,
    displayText: a1_2<String?>,
    selection: a1_2<MdbxKeyFileSelection?>
) {
    // Resets the display text to null before the call; on failure a fixed text is used when the
    // throwable has no message.
    setDisplayText(displayText, null)
    vaultManager.generateKeyFile(uri)
        .onSuccess { generated -> setProgress(selection, generated) }
        .onFailure { throwable -> setDisplayText(displayText, throwable.message ?: "无法生成 MDBX 密钥文件") }
}
