/*
 * Reads an MDBX key file from the given Uri through the vault manager, then puts the key into the
 * selection state or a failure message into the display text.
 */
package app.ui.screens

import android.net.Uri
import app.vault2.LocalVaultManager
import app.vault2.MdbxKeyFileSelection
import s0.a1_2

private suspend fun MdbxKeyFileReadTask(
    vaultManager: LocalVaultManager,
    uri: Uri,
    displayText: a1_2<String?>,
    selection: a1_2<MdbxKeyFileSelection?>
) {
    // Resets the display text to null before the read; on failure a fixed text is used when the
    // throwable has no message.
    setDisplayText(displayText, null)
    vaultManager.getErrorMessage(uri)
        .onSuccess { key -> setProgress(selection, key) }
        .onFailure { throwable -> setDisplayText(displayText, throwable.message ?: "无法读取 MDBX 密钥文件") }
}
