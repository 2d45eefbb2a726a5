/*
 * Labels the cipher dropdown's options through cipherLabel, which also labels the selected cipher.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.EncryptionAlgorithm

@Composable
internal fun encryptionLabel(algorithm: EncryptionAlgorithm): String {
    return cipherLabel(algorithm)
}
