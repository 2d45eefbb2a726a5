/*
 * Reads a key file from a URI via the vault manager; the selection goes to the key-file state, or
 * the error text to the display-path state.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.vault2.LocalVaultManager
import app.vault2.MdbxKeyFileSelection

suspend fun readKeyFile(vaultManager: LocalVaultManager, uri: Uri, displayPath: MutableState<String?>, keyFileHandle: MutableState<MdbxKeyFileSelection?>) {
    setDisplayPath(displayPath, null)
    vaultManager.readKeyFile(uri)
        .onSuccess { setKeyFileHandle(keyFileHandle, it) }
        .onFailure { setDisplayPath(displayPath, it.message ?: "无法读取 MDBX 密钥文件") }
}
