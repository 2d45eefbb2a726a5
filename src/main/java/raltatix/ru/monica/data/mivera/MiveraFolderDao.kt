package raltatix.ru.monica.data.mivera

import kotlinx.coroutines.flow.Flow

/**
 * Room access to the Mivera folders of each vault. observeFoldersByVault emits again after every
 * write to the folder table.
 */
interface MiveraFolderDao {
  suspend fun insert(folder: MiveraFolder): Long

  suspend fun update(folder: MiveraFolder)

  suspend fun getFoldersByVault(vaultId: Long): List<MiveraFolder>

  fun observeFoldersByVault(vaultId: Long): Flow<List<MiveraFolder>>

  suspend fun getFolderByMiveraId(miveraFolderId: String): MiveraFolder?

  suspend fun deleteNotIn(vaultId: Long, keepIds: List<String>)

  suspend fun deleteByVault(vaultId: Long)
}
