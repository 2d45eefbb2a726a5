/*
 * Resets one vault by clearing its repository-held state first and then its sync status through
 * the vault DAO.
 */
package mivera.repository

internal class SyncCoroutine(
    private val repo: MiveraRepository,
    private val vaultId: Long,
) {
    public final suspend fun create() {
        repo.clearVaultState(
            vaultId,
        )
        val vaultDao = repo.vaultDao
        vaultDao.clearSyncStatus(
            vaultId,
        )
    }
}
