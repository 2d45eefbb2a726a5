/*
 * A picker row and label lookups for the KeePass creation options. PickerRow shows a title, the
 * current value's label and a dropdown of options turned into text by the caller's labelFor.
 * cipherLabel and kdfLabel map each encryption algorithm and each KDF type to its string resource.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.KdfType

/** A titled row showing the chosen value; a tap opens the options in a menu. */
@Composable
internal fun <T> PickerRow(title: String, selectedLabel: String, options: List<T>, labelFor: (T) -> String, onSelect: (T) -> Unit) {
    // The menu's open flag belongs to this row; a dismissal or a pick resets it.
    var expanded by remember { mutableStateOf(false) }
    Box {
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = { Text(selectedLabel) },
            modifier = Modifier.clickable { expanded = true }
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // A pick closes the menu before calling onSelect. The shown label changes only when
            // the caller passes a new selectedLabel.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(labelFor(option)) }, onClick = { expanded = false; onSelect(option) })
            }
        }
    }
}

@Composable
internal fun cipherLabel(algorithm: EncryptionAlgorithm): String = stringResource(
    when (algorithm) {
        // Both lookups are exhaustive whens over their enums, so a new constant will not compile
        // until it has a label.
        EncryptionAlgorithm.AES -> R.string.keepass_cipher_aes
        EncryptionAlgorithm.CHACHA20 -> R.string.keepass_cipher_chacha20
        EncryptionAlgorithm.TWOFISH -> R.string.keepass_cipher_twofish
    }
)

@Composable
internal fun kdfLabel(type: KdfType): String = stringResource(
    when (type) {
        KdfType.AES_KDF -> R.string.keepass_kdf_aes
        KdfType.ARGON2D -> R.string.keepass_kdf_argon2d
        KdfType.ARGON2ID -> R.string.keepass_kdf_argon2id
    }
)
