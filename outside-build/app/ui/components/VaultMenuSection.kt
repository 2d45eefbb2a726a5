/*
 * Builds the menu rows of the Mivera vault selector from the vaults state and the vaultNames map.
 * Each pick is written into selectedVaultId, and the menu is then closed through setMdbxPanelOpen
 * on the shared expanded state.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Menu body for the Mivera vault selector. Choosing any row, including "none", also resets
 * miveraSearch to null, so a search never carries over to another vault.
 */
class VaultMenuSection(
    private val selectedVaultId: MutableState<Long?>,
    private val miveraSearch: MutableState<String?>,
    private val expanded: MutableState<Boolean>,
    private val vaults: State<List<MiveraVault>>,
    private val vaultNames: Map<Long, String>
) {
    @Composable
    fun renderMiveraMenu(receiver: ColumnScope) {
        DropdownMenuItem(
            text = ComposableSingletons.vaultNoneText(),
            onClick = {
                setMiveraVaultId(selectedVaultId, null)
                setMiveraSearch(miveraSearch, null)
                setMdbxPanelOpen(expanded, false)
            }
        )
        // Row labels come from vaultNames, and orEmpty gives a vault missing from that map an
        // empty label instead of a fallback text.
        getMiveraVaultList(vaults).forEach { vault: MiveraVault ->
            DropdownMenuItem(
                text = { VaultNameContent(vaultNames[vault.id].orEmpty()).renderVaultName() },
                onClick = {
                    setMiveraVaultId(selectedVaultId, vault.id)
                    setMiveraSearch(miveraSearch, null)
                    setMdbxPanelOpen(expanded, false)
                }
            )
        }
    }

    /**
     * Holds only the label text, so the row shows whatever string the caller resolved.
     */
    class VaultNameContent(private val s: String) {
        @Composable
        fun renderVaultName() {
            Text(text = s)
        }
    }
}
