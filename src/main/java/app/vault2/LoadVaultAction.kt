/*
 * Loads a vault by its database id through the manager's vault service; the result is nullable.
 */
package app.vault2

import raltatix.ru.monica.data.LocalMdbxDatabase

class LoadVaultAction(
    private val manager: LocalVaultManager,
    private val databaseId: Long
) {

    suspend operator fun invoke(): LocalMdbxDatabase? {
        return manager.vaultService.loadVault(databaseId)
    }
}
