/*
 * Shows a read-only outlined text field anchored to an exposed dropdown menu for picking a Mivera
 * vault. All state is held outside the class. drawDropdown must run inside an
 * ExposedDropdownMenuBox content scope: it reads selectedId, labels, expanded and vaults, and menu
 * clicks write back through select or clearSelection. Picking a vault, clearing the choice or
 * dismissing the menu all set expanded to false.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.OutlinedTextFieldContent
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Read-only dropdown field for choosing the Mivera vault a TOTP item is bound to.
 *
 * Changing the vault, or clearing it, also resets [linkedSelection].
 */
class MiveraVaultBindingField(
    private val selectedId: MutableState<Long?>,
    private val labels: Map<Long, String>,
    private val expanded: MutableState<Boolean>,
    private val linkedSelection: MutableState<String?>,
    private val vaults: State<List<MiveraVault>>,
) {
    @Composable
    fun drawDropdown(scope: ExposedDropdownMenuBoxScope) {
        // Falls back to the noVaultSelected text when nothing is chosen or the id is missing from
        // labels. For example, selectedId 5 with no key 5 in labels shows the fallback.
        val text = selectedId.value?.let { labels[it] } ?: stringResource(ResourceIds.noVaultSelected)
        // menuAnchor only resolves inside the box scope, and it ties the menu's position to this
        // field.
        val modifier = with(scope) { Modifier.menuAnchor() }
            .fillMaxWidth()

        // The field is read-only, so any text change is discarded.
        val onValueChange: (String) -> Unit = { noOp(it) }

        OutlinedTextFieldContent(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = true,
            label = { Text(stringResource(ResourceIds.miveraVault)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
        )

        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { dismissMenu() },
        ) {
            // This clearing entry is listed first and still appears when vaults is empty.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.noMiveraVault)) },
                onClick = { clearSelection() },
            )
            for (vault in vaults.value) {
                // The item text comes from labels, not from the vault itself, so a vault without a
                // labels entry shows an empty item.
                val label = labels[vault.id] ?: ""
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = { select(vault) },
                )
            }
        }
    }

    private fun noOp(value: String) {
        // Read-only display; the selection is changed through the dropdown menu items.
    }

    private fun dismissMenu() {
        expanded.value = false
    }

    private fun clearSelection() {
        selectedId.value = null
        linkedSelection.value = null
        expanded.value = false
    }

    /**
     * The stored id shows in the field only if labels holds it. Otherwise the field shows the
     * fallback text.
     */
    private fun select(vault: MiveraVault) {
        selectedId.value = vault.id
        linkedSelection.value = null
        expanded.value = false
    }
}
