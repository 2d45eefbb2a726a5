/*
 * Maps each vault id, taken from the State's current list, to that vault's folders, fetched one
 * vault at a time from the database.
 */
package app.ui.screens

import androidx.compose.runtime.State
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

internal class MiveraVaultLoader(
    private val state: State<List<MiveraVault>>,
    private val database: PasswordDatabase
) {
    suspend fun loadFolders(): Map<Long, List<MiveraFolder>> {
        // Duplicate ids keep the later vault's folders, and an empty vault list yields an empty
        // map.
        return vaultsOf(state).associate { vault ->
            val vaultId = vault.id
            vaultId to database.miveraFolderDao().getFoldersByVault(vaultId)
        }
    }

    private fun vaultsOf(state: State<List<MiveraVault>>): Iterable<MiveraVault> = state.value
}
