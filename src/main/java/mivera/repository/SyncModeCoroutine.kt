/*
 * Removes locally stored data for one vault according to a sync mode. In SAFE_ONLY_SYNCED, the
 * given ids are deleted from passwords, secure items and passkeys, and then all folders and sends
 * of the vault are wiped.
 */
package mivera.repository

internal class SyncModeCoroutine(
    private val mode: MiveraRepository.SyncMode,
    private val repo: MiveraRepository,
    private val vaultId: Long,
    private val ids: List<Long>,
) {
    public final suspend fun create() {
        when (mode) {
            MiveraRepository.SyncMode.SAFE_ONLY_SYNCED -> {
                repo.passwordDao.deleteEntries(
                    vaultId,
                    ids,
                )
            }

            MiveraRepository.SyncMode.FULL_FORCE -> {
                // A forced sync clears the whole vault state and skips the per-table cleanup.
                repo.clearVaultState(
                    vaultId,
                )
                return
            }
        }

        // Only SAFE_ONLY_SYNCED gets past the when, so the deletes below never run in FULL_FORCE.
        val secureItemDao = repo.secureItemDao
        secureItemDao.deleteItems(
            vaultId,
            ids,
        )

        val passkeyDao = repo.passkeyDao
        passkeyDao.deleteEntriesByIds(
            vaultId,
            ids,
        )

        // Unlike the id-scoped deletes above, folders and sends are removed for the whole vault
        // whatever the ids are.
        val folderDao = repo.folderDao
        folderDao.deleteByVault(
            vaultId,
        )

        val sendDao = repo.sendDao
        sendDao.deleteByVault(
            vaultId,
        )
    }
}
