package raltatix.ru.monica.data.mivera

/**
 * Each call suspends and delivers its result when the query is done.
 */
interface MiveraConflictBackupDao {
  suspend fun insert(backup: MiveraConflictBackup): Long

  suspend fun getUnresolvedByVault(vaultId: Long): List<MiveraConflictBackup>

  suspend fun deleteByVault(vaultId: Long)
}
