/*
 * Draws the header of the conflict screen: a back button while a conflict is given, otherwise a
 * title with the vault's name. The back button only writes null into the shared selection state
 * and does nothing else.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.vault.VaultConflict

@Composable
private fun LazyItemScope.ConflictDetailItem(
    conflict: VaultConflict?,
    selectedConflictState: MutableState<VaultConflict?>,
    info: ConflictInfo?,
    vaultName: String,
) {
    // The branch follows the conflict parameter; selectedConflictState is only written here, never
    // read.
    if (conflict != null) {
        // Clears the current selection
        Button(onClick = { selectedConflictState.value = null }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    } else {
        // Falls back to vaultName when info is null, so info = null with vaultName "Work" puts
        // "Work" after the fixed title text.
        val name = info?.name ?: vaultName
        Text(
            text = "\u51b2\u7a81\u7ba1\u7406 \u00b7 $name",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
