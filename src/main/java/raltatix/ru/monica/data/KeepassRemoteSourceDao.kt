package raltatix.ru.monica.data

/**
 * Remote locations of KeePass files, one row per configured source.
 */
interface KeepassRemoteSourceDao {
    suspend fun insertSource(source: KeepassRemoteSource): Long

    suspend fun updateSource(source: KeepassRemoteSource)

    suspend fun deleteSourceById(id: Long)

    suspend fun getSourceById(id: Long): KeepassRemoteSource?

    /**
     * Most recently updated first.
     */
    suspend fun getAllSources(): List<KeepassRemoteSource>
}
