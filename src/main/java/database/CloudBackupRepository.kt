package database

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudBackupRepository(
    private val context: Context,
    private val accountId: String
) {
    /**
     * Each call builds a fresh LocalFileSource for this account; accessToken defaults to null.
     */
    private fun createClient(accessToken: String? = null): LocalFileSource =
        LocalFileSource(
            context = context,
            accountId = accountId,
            accessToken = accessToken
        )

    suspend fun listBackups(accessToken: String): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        val encodedRoot = LocalFileSource.encodeKey(accessToken)
        createClient()
            .listFiles(encodedRoot)
            .filter { it.isDirectory || it.name.endsWith(".mdbx", ignoreCase = true) }
            // Directories first, then by name, case-insensitive
            .sortedWith(
                compareByDescending<FileSourceEntry> { it.isDirectory }
                    .thenBy { it.name.lowercase() }
            )
    }

    suspend fun fetchBackupFile(fileKey: String): FileSourceMetadata? = withContext(Dispatchers.IO) {
        createClient(fileKey).getMetadata()
    }

    suspend fun resetRemoteStore(): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Any failure, including the one rethrown by getOrThrow, comes back as a failed Result
            // instead of being thrown.
            runCatching {
                val storage = createClient(null)
                storage.deleteAll().getOrThrow()
            }
        }

    suspend fun uploadBackup(
        parentKey: String,
        fileName: String,
        payload: ByteArray
    ): FileSourceEntry = withContext(Dispatchers.IO) {
        // The parent is encoded before the file name is appended, so the name itself is left as
        // given.
        val encodedParent = LocalFileSource.encodeKey(parentKey)
        val fileKey = LocalFileSource.buildPath(encodedParent, fileName)
        val client = createClient(fileKey)

        // A null version token means the upload is not tied to any earlier version.
        val metadata = client.upload(
            data = payload,
            previousVersionToken = null
        )

        FileSourceEntry(
            name = fileName,
            key = fileKey,
            isDirectory = false,
            versionToken = metadata.versionToken,
            lastModifiedMillis = metadata.lastModified,
            size = payload.size.toLong()
        )
    }
}
