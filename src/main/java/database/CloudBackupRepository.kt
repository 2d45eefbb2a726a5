package database

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudBackupRepository(
    private val context: Context,
    private val accountId: String
) {
    /**
     * Each call builds a fresh GoogleDriveClient for this account on the given folder (the
     * drive's root when null).
     */
    private fun createClient(folderId: String? = null): GoogleDriveClient =
        GoogleDriveClient(
            context = context,
            accountId = accountId,
            remoteFolder = folderId,
            accountName = null
        )

    suspend fun listBackups(folderId: String): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        createClient(folderId)
            .listFiles()
            .filter { it.isDirectory || it.name.endsWith(".mdbx", ignoreCase = true) }
            // Directories first, then by name, case-insensitive
            .sortedWith(
                compareByDescending<FileSourceEntry> { it.isDirectory }
                    .thenBy { it.name.lowercase() }
            )
    }

    suspend fun fetchBackupFile(fileKey: String): ByteArray = withContext(Dispatchers.IO) {
        createClient().readFile(fileKey)
    }

    suspend fun resetRemoteStore(folderId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Any failure, including the one rethrown by getOrThrow, comes back as a failed Result
            // instead of being thrown.
            runCatching {
                val storage = createClient(folderId)
                storage.listFiles().forEach { storage.deleteFile(it.id!!) }
            }
        }

    suspend fun uploadBackup(
        parentKey: String,
        fileName: String,
        payload: ByteArray
    ): FileSourceEntry = withContext(Dispatchers.IO) {
        // The file is created in the parent folder under the name as given.
        createClient(parentKey).uploadFile(fileName, payload)
    }
}
