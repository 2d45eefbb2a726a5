package raltatix.ru.monica.data

interface PasswordArchiveSyncDao {
    suspend fun deleteArchiveSyncMeta(id: Long)

    suspend fun getArchiveSyncMeta(id: Long): PasswordArchiveSyncMeta?

    suspend fun deleteArchiveSyncMetasByIds(ids: List<Long>)

    suspend fun upsertArchiveSyncMeta(passwordArchiveSyncMeta: PasswordArchiveSyncMeta)
}
