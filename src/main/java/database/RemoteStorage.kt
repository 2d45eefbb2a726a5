package database

/**
 * One remote file that can be read and written back; a write is refused when the remote copy has
 * changed since the version the caller last saw.
 */
interface RemoteStorage {
    suspend fun getFileInfo(): FileSourceStat

    suspend fun readFile(): ByteArray

    suspend fun uploadIfUnchanged(bytes: ByteArray, expectedVersionToken: String?): FileSourceWriteResult
}
