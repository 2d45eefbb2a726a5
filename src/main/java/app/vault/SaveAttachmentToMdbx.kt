/*
 * Copies one secure attachment file into a vault's MDBX local copy as a single embedded chunk. The
 * source bytes are read first, then the vault and its writable file are looked up. One transaction
 * then records a commit object, upserts the attachments row, replaces its chunks, appends an
 * operation entry and recounts the project's attachments. syncLocalCopy runs only after that
 * transaction commits and the database is closed.
 */
package app.vault

import raltatix.ru.monica.attachments.model.Attachment
import java.io.File

internal suspend fun MdbxVaultService.saveAttachmentToMdbx(
    attachment: Attachment,
    vaultId: Long,
    storageKey: String
) {
    // A null or blank localPath or wrappedCek makes the call return quietly with nothing written.
    val localPath = attachment.localPath.takeUnless { it.isNullOrBlank() } ?: return
    val wrappedCek = attachment.wrappedCek.takeUnless { it.isNullOrBlank() } ?: return
    val source = File(File(context.filesDir, "secure_attachments"), localPath)
    // A missing path, or a directory at that path, is also skipped without raising an error.
    if (!source.exists() || !source.isFile) {
        return
    }
    // The whole file is held in memory and stored unchanged as chunk 0, and its length becomes
    // stored_size.
    val sourceBytes = source.readBytes()
    val database = checkNotNull(mdbxDatabaseDao().getMdbxById(vaultId)) {
        "MDBX vault not found: $vaultId"
    }
    val file = checkNotNull(resolveLocalFile(database)) {
        "MDBX vault has no writable local copy: ${database.name}"
    }
    openDatabase(file).use { db ->
        db.beginTransaction()
        try {
            applyPragmas(db)
            ensureSchema(db)
            // The value returned by readKey serves both as the commit payload and as the key for
            // every encryptName call below.
            val encoded = readKey(db, database)
            val attachmentId = buildAttachmentId(storageKey = storageKey, attachment = attachment)
            val commitId = commitObject(
                db = db,
                tableName = "attachment",
                entityId = attachmentId,
                encodedPayload = encoded
            )
            val now = currentTimestamp()
            // wrappedCek goes through rewriteSensitiveRefs with a DecryptDataRef callback before
            // it is encrypted into wrapped_cek_ct.
            val rewrittenCek = MiveraSyncEntry.rewriteSensitiveRefs(
                value = wrappedCek,
                decrypt = DecryptDataRef(cryptoManager)
            )
            // storageKey fills both project_id and entry_id, and storage_mode and chunk_count are
            // fixed. content_hash falls back to hashing the bytes when sha256Hex is null.
            // original_size comes from sizeBytes, while stored_size is the real byte count, so the
            // two can differ.
            db.execSQL(
                """
                INSERT OR REPLACE INTO attachments (
                    attachment_id, project_id, entry_id, file_name_ct, media_type_ct,
                    storage_mode, content_hash, original_size, stored_size, chunk_count,
                    head_commit_id, deleted, created_at, updated_at, created_by_device_id,
                    updated_by_device_id, wrapped_cek_ct, attachment_created_at,
                    attachment_updated_at
                ) VALUES (?, ?, ?, ?, ?, 'embedded', ?, ?, ?, 1, ?, 0, ?, ?, ?, ?, ?, ?, ?)
                """.trimIndent(),
                arrayOf<Any>(
                    attachmentId,
                    storageKey,
                    storageKey,
                    encryptName(attachment.fileName, encoded),
                    encryptName(attachment.mimeType, encoded),
                    attachment.sha256Hex ?: sourceBytes.sha256HexSafe(),
                    attachment.sizeBytes,
                    sourceBytes.size.toLong(),
                    commitId,
                    now,
                    now,
                    deviceId(),
                    deviceId(),
                    encryptName(rewrittenCek, encoded),
                    attachment.createdAt,
                    attachment.updatedAt
                )
            )
            // Existing chunks are cleared first, so re-saving an attachment that once had several
            // chunks leaves only the new chunk 0.
            db.execSQL("DELETE FROM attachment_chunks WHERE attachment_id = ?", arrayOf<Any>(attachmentId))
            db.execSQL(
                """
                INSERT OR REPLACE INTO attachment_chunks (
                    attachment_id, chunk_index, chunk_hash, chunk_ct, external_uri_ct,
                    stored_size, created_at
                ) VALUES (?, 0, ?, ?, NULL, ?, ?)
                """.trimIndent(),
                arrayOf<Any>(
                    attachmentId,
                    sourceBytes.sha256HexSafe(),
                    sourceBytes,
                    sourceBytes.size.toLong(),
                    now
                )
            )
            // The operation entry reuses commitId, so it points at the commit object created above
            // for this attachment.
            appendOperation(
                db,
                "attachment",
                attachmentId,
                storageKey,
                attachment.fileName,
                "attachment",
                commitId,
                false
            )
            // attachment_count is recounted from the non-deleted rows rather than incremented, so
            // overwriting an existing attachment does not inflate it.
            db.execSQL(
                """
                UPDATE projects
                SET attachment_count = (
                    SELECT COUNT(*) FROM attachments
                    WHERE project_id = ? AND deleted = 0
                ), updated_at = ?
                WHERE project_id = ?
                """.trimIndent(),
                arrayOf(storageKey, now, storageKey)
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
    // Called after the use block has closed the database, so the synced file holds the committed
    // changes.
    syncLocalCopy(database, file)
}
