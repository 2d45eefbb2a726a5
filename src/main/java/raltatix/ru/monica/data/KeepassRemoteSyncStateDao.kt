/*
 * Sync state of remote KeePass sources, looked up by source id: written, deleted, read once, or
 * watched as a Flow.
 */
package raltatix.ru.monica.data

import kotlinx.coroutines.flow.Flow

interface KeepassRemoteSyncStateDao {
  suspend fun insertSyncState(state: KeepassRemoteSyncState)

  suspend fun deleteSyncStateBySourceId(sourceId: Long)

  fun observeSyncStateBySourceId(sourceId: Long): Flow<KeepassRemoteSyncState?>

  suspend fun getSyncStateBySourceId(sourceId: Long): KeepassRemoteSyncState?
}
