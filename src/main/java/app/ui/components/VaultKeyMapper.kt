/*
 * Maps each vault id to its folders by querying the folder DAO once per vault, one after another,
 * and a repeated vault id keeps its last result.
 */
package app.ui.components

import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

class VaultKeyMapper(private val passwordDatabase: PasswordDatabase, private val vaults: List<MiveraVault>) {
    suspend fun map(): Map<Long, List<MiveraFolder>> {
        return vaults.associate { vault ->
            vault.id to passwordDatabase.miveraFolderDao().getFoldersByVault(vault.id)
        }
    }
}
