package raltatix.ru.monica.mivera.sync

import mivera.repository.MiveraRepository

/** Syncs the vault with the server under the repository's usual settings; [key] names who asked. */
suspend fun performSyncWithDefaults(repository: MiveraRepository, vaultId: Long, key: String): MiveraRepository.SyncResult =
    repository.syncVault(vaultId, key)
