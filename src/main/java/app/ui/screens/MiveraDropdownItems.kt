/*
 * Emits the entries of a Mivera vault menu: a "none" entry, then one entry per vault in the list's
 * current order. Each click first closes the menu through the shared expandedState. It then
 * launches a coroutine on the given scope that saves the vault's id, or null, through preferences.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.autofill_ng.AutofillPreferences
import raltatix.ru.monica.data.mivera.MiveraVault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MiveraDropdownItems(
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences,
    private val expandedState: MutableState<Boolean>,
    private val vaultsState: State<List<MiveraVault>>
) {

    @Composable
    operator fun invoke(menuScope: ColumnScope) {
        renderMiveraMenuItems(menuScope)
    }

    @Composable
    private fun renderMiveraMenuItems(menuScope: ColumnScope) {
        DropdownMenuItem(
            text = { Text(stringResource(ResourceIds.none)) },
            onClick = {
                expandedState.value = false
                scope.launch {
                    // Null clears the stored Mivera vault.
                    preferences.setMiveraVaultId(null)
                }
            }
        )

        val items = vaultsState.value
        // The label uses displayName and falls back to email when displayName is null.
        for (vault in items) {
            DropdownMenuItem(
                text = { 
                    Text(vault.displayName ?: vault.email) 
                },
                onClick = {
                    expandedState.value = false
                    scope.launch {
                        // The launched job is not kept, so the menu has already closed whether or
                        // not this write succeeds.
                        preferences.setMiveraVaultId(vault.id)
                    }
                }
            )
        }
    }
}
