/*
 * Removes a vault record by id, failing with IllegalStateException if it is absent, then cancels
 * its preload job, deletes the row and deletes any linked remote source.
 */
package app.vault2

class VaultRemovalAction(
    private val manager: LocalVaultManager,
    private val databaseId: Long
) {

    suspend operator fun invoke() {
        val database = manager.databaseDao.getMdbxById(databaseId)
            ?: throw IllegalStateException("Vault not found")
        // The source id is read before the row is deleted, because it cannot be looked up
        // afterwards.
        val remoteSourceId = database.sourceId
        manager.cancelPreloadJob(databaseId)
        manager.databaseDao.deleteMdbxDatabase(databaseId)
        if (remoteSourceId != null) {
            manager.remoteSourceDao.deleteById(remoteSourceId)
        }
    }
}
