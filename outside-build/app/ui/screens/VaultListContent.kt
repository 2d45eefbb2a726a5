/*
 * Lists the given vaults as selectable rows backed by one shared selected-id state, or shows a
 * banner when the list is empty. Clicking a row writes that vault's id into the state, and the
 * change recomposes the selected flag of every row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Column content with vault choice rows
 */
internal class VaultListContent(
    private val vaults: List<MiveraVault>,
    private val selectedVaultId: MutableState<Long?>
) {
    @Composable
    fun content() {
        if (vaults.isEmpty()) {
            showStateBanner(
                text = stringResource(ResourceIds.noVaultsMessage)
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                for (vault in vaults) {
                    // A null selection leaves every row unselected. Otherwise a row is marked only
                    // when its id equals the stored id, so rows sharing an id would all be marked.
                    val selected = getSelectedVaultId(selectedVaultId)?.let { vault.id == it } ?: false
                    showVaultChoiceRow(
                        vault = vault,
                        selected = selected,
                        onClick = { selectVaultId(vault, selectedVaultId) }
                    )
                }
            }
        }
    }

    private fun selectVaultId(vault: MiveraVault, state: MutableState<Long?>) {
        setSelectedVaultId(state, vault.id)
    }
}
