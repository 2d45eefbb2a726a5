/*
 * Draws the vault filter inside an exposed dropdown box. A read-only field shows the chosen
 * vault's name, and the menu lists "any vault" followed by one entry per vault. Labels come from
 * vaultNames by vault id, while menu order follows the vaults list. Choosing an entry reports the
 * id, or null for no filter, through onVaultSelect and then closes the menu via expandedState.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autofill.compose.AutofillPickerComposables
import app.monica.content.ResourceIds
import androidx.compose.material3.TextField
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * The selection is a vault id, not a name. Names are looked up separately in vaultNames.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class VaultDropdown(
    private val selectedVaultId: Long?,
    private val colors: TextFieldColors,
    private val vaultNames: Map<Long, String>,
    private val expandedState: MutableState<Boolean>,
    private val onVaultSelect: (Long?) -> Unit,
    private val vaults: List<MiveraVault>,
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.renderVaultDropdown() {
        // For example, id 7 with vaultNames {7: "Home"} shows "Home". A null id shows the
        // no-filter text, and so does an id missing from the map, because the lookup then yields
        // null.
        val vaultLabel = selectedVaultId?.let { vaultNames[it] } ?: stringResource(ResourceIds.noVaultFilter)
        // The field is readOnly and disabled and only displays the label. The typing callback is a
        // no-op.
        TextField(
            value = vaultLabel,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            leadingIcon = AutofillPickerComposables.instance.vaultFieldIcon(),
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = AutofillPickerScreens.isVaultExpanded(expandedState)) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = colors,
        )
        // The menu and the arrow share expandedState, so they stay in step. Dismissing the menu
        // clears the flag.
        ExposedDropdownMenu(
            expanded = AutofillPickerScreens.isVaultExpanded(expandedState),
            onDismissRequest = { AutofillPickerScreens.setVaultExpanded(expandedState, false) },
        ) {
            // This entry sends null, which the label above renders as the no-filter text.
            DropdownMenuItem(
                text = AutofillPickerComposables.instance.anyVaultItemText(),
                onClick = {
                    onVaultSelect(null)
                    AutofillPickerScreens.setVaultExpanded(expandedState, false)
                },
            )
            // A vault with no entry in vaultNames shows an empty label but still selects its own
            // id.
            vaults.forEach { vault ->
                val vaultName = vaultNames[vault.id] ?: ""
                DropdownMenuItem(
                    text = { Text(vaultName) },
                    onClick = {
                        onVaultSelect(vault.id)
                        AutofillPickerScreens.setVaultExpanded(expandedState, false)
                    },
                )
            }
        }
    }
}
