/*
 * Imports a file from a content Uri into attachment storage, reopens stored attachments as
 * readable streams, and removes their local blobs. Importing resolves a display name and MIME
 * type, streams the content into storage, and wraps the returned content key with the key vault
 * before building an Attachment record. Opening reverses this: it unwraps the stored key and hands
 * it to storage for decryption. Raw key arrays are zeroed in finally blocks once each step no
 * longer needs them.
 */
package app.attachments

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import keywrap.AttachmentStorage
import keywrap.CekWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.util.Locale
import raltatix.ru.monica.attachments.model.Attachment
import errors.AttachmentErrors

class AttachmentImporter2(
    private val context: Context,
    private val storage: AttachmentStorage,
    private val keyVault: CekWrapper,
) {

    suspend fun deleteLocalFile(att: Attachment) {
        // An attachment with no local path has nothing to delete, so this returns silently.
        val name = att.localPath ?: return
        storage.delete(name)
    }

    suspend fun openStream(att: Attachment): InputStream = withContext(Dispatchers.IO) {
        val name = att.localPath ?: throw AttachmentErrors.FileMissing
        val wrapped = att.wrappedCek ?: throw AttachmentErrors.CryptoError
        val cek = try {
            keyVault.unwrapCek(wrapped)
        } catch (e: Throwable) {
            // Any unwrap failure is reported as CryptoError, and the original cause is dropped.
            throw AttachmentErrors.CryptoError
        }
        try {
            storage.decrypt(name, cek)
        } finally {
            cek.fill(0)
        }
    }

    suspend fun importFromUri(
        parentPasswordId: Long,
        uri: Uri,
        fallbackName: String?
    ): Attachment = withContext(Dispatchers.IO) {
        val resolver = context.applicationContext.contentResolver
        // A provider name wins, then the caller's fallback, then the literal "attachment".
        val displayName = queryDisplayName(uri) ?: fallbackName ?: "attachment"
        val mime = resolver.getType(uri) ?: guessMimeType(displayName)
        val stored = resolver.openInputStream(uri)?.use { input ->
            storage.upload(input)
        } ?: throw AttachmentErrors.FileMissing

        val now = System.currentTimeMillis()
        val wrapped = try {
            keyVault.wrapCek(stored.cek)
        } catch (e: Throwable) {
            // If wrapping fails, the just-uploaded blob is removed so no unusable file is left
            // behind. runCatching keeps a failed delete from hiding the CryptoError.
            runCatching { storage.delete(stored.blobPath) }
            throw AttachmentErrors.CryptoError
        } finally {
            // Runs on success and failure alike, so the raw key never outlives this step.
            stored.cek.fill(0)
        }

        return@withContext Attachment(
            id = 0L,
            parentPasswordId = parentPasswordId,
            storageType = "LOCAL",
            fileName = displayName,
            mime = mime,
            sizeBytes = stored.sizeBytes,
            sha256Hex = stored.sha256Hex,
            wrappedCek = wrapped,
            localPath = stored.blobPath,
            downloadStatus = "DOWNLOADED",
            createdAt = now,
            updatedAt = now,
        )
    }

    private fun guessMimeType(name: String): String {
        // For example, "scan.PDF" gives "pdf", and "README" has no dot, so it gives "".
        val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (ext.isBlank()) return "application/octet-stream"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
    }

    private fun queryDisplayName(uri: Uri): String? {
        val resolver = context.applicationContext.contentResolver
        return try {
            // Returns null for a null cursor, an empty cursor, a missing column, or any thrown
            // exception. The caller then falls back to other names.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (idx >= 0) cursor.getString(idx) else null
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
