/*
 * sync runs on Dispatchers.IO and ends in one of three SyncOutcome cases: Skipped when the vault
 * row or its remote source is missing, Failed when any step throws, and Uploaded otherwise.
 * Download, import and upload all run inside vaultService.withLocalCopyWrite for the local file,
 * and the row's sync fields are updated only after that block returns. The row's storageLocation
 * picks OneDrive or WebDAV, and every value other than REMOTE_ONEDRIVE goes to WebDAV.
 */
package sync

import android.content.Context
import app.vault.MdbxVaultService
import crypto2.CryptoManager
import database.OneDriveUploader
import database.WebDavClient
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.SyncOutcome
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRemoteSource
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.StorageLocation

/**
 * Syncs a remote vault's local working copy: the remote file is downloaded and merged into the
 * copy, then the merged copy is uploaded (over WebDAV only if the remote file is still the one
 * downloaded). Conflicts found by the merge stay in the copy until resolved.
 */
class SyncEngine(private val context: Context) {
    /**
     * The DAOs, the CryptoManager and the vault service are built once per engine and shared by
     * every sync call.
     */
    private val database = PasswordDatabase.getInstance(context)
    private val crypto = CryptoManager(context)
    private val vaultService = MdbxVaultService(
        context = context.applicationContext,
        mdbxDatabaseDao = database.localMdbxDatabaseDao(),
        cryptoManager = crypto,
        mdbxFileSourceDao = database.mdbxRemoteSourceDao(),
        legacyPasswordDao = database.passwordEntryDao(),
        legacySecureItemDao = database.secureItemDao(),
        legacyCustomFieldDao = database.customFieldDao()
    )

    suspend fun sync(databaseId: Long): SyncOutcome = withContext(Dispatchers.IO) {
        val dao = database.localMdbxDatabaseDao()
        val row = dao.getMdbxById(databaseId) ?: return@withContext SyncOutcome.Skipped("MDBX vault not found: $databaseId")
        val source = row.sourceId?.let { database.mdbxRemoteSourceDao().getById(it) }
            ?: return@withContext SyncOutcome.Skipped("MDBX vault has no remote copy: ${row.name}")
        // The working copy is used when one is recorded; otherwise the vault's own file is used.
        val local = File(row.workingCopyPath ?: row.filePath)
        try {
            vaultService.withLocalCopyWrite(local) {
                val (incoming, versionToken) = download(row, source)
                // With no remote file there is nothing to merge, and the local copy is uploaded as
                // it is.
                if (incoming != null) {
                    val file = File.createTempFile("incoming", ".mdbx", context.cacheDir)
                    try {
                        file.writeBytes(incoming)
                        vaultService.performImport(row, file)
                    } finally {
                        // The temporary file is deleted even when the import throws.
                        file.delete()
                    }
                }
                // Read after the import, so the uploaded bytes contain the merged records.
                upload(row, source, local.readBytes(), versionToken)
            }
            vaultService.updateRow(databaseId) {
                it.copy(lastSyncStatus = "IN_SYNC", lastSyncedAt = System.currentTimeMillis(), lastSyncError = null)
            }
            SyncOutcome.Uploaded
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only lastSyncError is written; lastSyncStatus and lastSyncedAt keep the values from
            // the last success.
            vaultService.updateRow(databaseId) { it.copy(lastSyncError = e.message) }
            SyncOutcome.Failed(e.message ?: e.javaClass.simpleName)
        }
    }

    /** The remote file and its version, or no bytes when the file is not there yet. */
    private suspend fun download(row: LocalMdbxDatabase, source: MdbxRemoteSource): Pair<ByteArray?, String?> =
        if (row.storageLocation == StorageLocation.REMOTE_ONEDRIVE.name) {
            OneDriveUploader(context).download(secret(source.usernameEncrypted), source.remotePath) to null
        } else {
            val client = webDav(source)
            // Any failure to read the file info counts as a missing remote file, so the import is
            // skipped and the upload gets a null versionToken.
            val info = runCatching { client.getFileInfo() }.getOrNull()
            if (info == null) null to null else client.readFile() to info.versionToken
        }

    private suspend fun upload(row: LocalMdbxDatabase, source: MdbxRemoteSource, bytes: ByteArray, versionToken: String?) {
        if (row.storageLocation == StorageLocation.REMOTE_ONEDRIVE.name) {
            OneDriveUploader(context).upload(secret(source.usernameEncrypted), source.remotePath, bytes)
        } else {
            webDav(source).uploadIfUnchanged(bytes, versionToken)
        }
    }

    private fun webDav(source: MdbxRemoteSource) = WebDavClient(
        source.baseUrl.orEmpty(),
        secret(source.usernameEncrypted),
        secret(source.passwordEncrypted),
        source.remotePath
    )

    /**
     * A null field decrypts to an empty string.
     */
    private fun secret(value: String?): String = value?.let(crypto::decryptData).orEmpty()
}
