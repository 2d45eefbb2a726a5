/*
 * Invoking it asks the vault service to refresh the database's last-accessed time.
 */
package app.vault2

import raltatix.ru.monica.data.LocalMdbxDatabase

internal class LocalVaultSyncer(
    private val manager: LocalVaultManager,
    private val database: LocalMdbxDatabase,
) {
    suspend operator fun invoke() = manager.vaultService.refreshLastAccessed(database.id)
}
