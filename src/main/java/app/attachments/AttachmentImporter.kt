/*
 * Reconciles the server's attachment metadata for one account with the local attachment rows, then
 * reports how many rows were inserted, updated and removed. Both sides are keyed by server id.
 * Local rows missing from the server go first, with the stored file deleted before its row. Then
 * each server entry either inserts a new row or resets a changed row to PENDING. The repository
 * holds the rows and the storage holds the files, and both are touched in that order.
 */
package app.attachments

import android.webkit.MimeTypeMap
import mivera.api.CipherAttachmentApiData
import app.attachments2.AttachmentRepository
import keywrap.AttachmentStorage
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.attachments.model.AttachmentSource

/**
 * 将 Mivera API 返回的附件元数据合并到本地 Attachment 表。
 *
 * 三种情况：
 * - API 无、本地有：删除本地行 + storage 文件（服务器端已移除）
 * - API 有、本地无：插入，downloadState=PENDING
 * - API 有、本地有但 size/fileName 变化：删除旧文件，更新元数据，置 downloadState=PENDING
 *
 * importer 本身不下载附件内容。
 */
class AttachmentImporter(
    private val repository: AttachmentRepository,
    private val storage: AttachmentStorage
) {

    /**
     * 合并后的结果统计。
     *
     * [inserted] 是新插入，[updated] 是元数据刷新，[removed] 是服务器端已删除，
     * [skipped] 在没有附件列表时为 1。
     */
    data class Report(
        val inserted: Int = 0,
        val removed: Int = 0,
        val updated: Int = 0,
        val skipped: Int = 0
    )

    /**
     * 根据 [items] 合并 [accountId] 下的 Mivera 附件。[items] 为 null 时不做任何改动。
     */
    suspend fun importAttachments(
        accountId: Long,
        items: List<CipherAttachmentApiData>?
    ): Report {
        /**
         * A null list means the server sent no attachment data, so nothing is touched. An empty
         * list instead removes every indexed local Mivera row.
         */
        if (items == null) return Report(skipped = 1)

        /**
         * associateBy keeps the last entry for a repeated id, so duplicate server ids collapse
         * into one attachment.
         */
        val byServerId: Map<String, CipherAttachmentApiData> = items.associateBy { it.id }
        /**
         * Rows from other sources are never read, so they are never removed or updated here.
         */
        val existing = repository.loadAttachments(accountId).filter { it.sourceType == AttachmentSource.MIVERA }
        // 本地已有的附件按 miveraAttachmentId（服务器端 id）建索引，没有该 id 的忽略。
        val currentByServerId: Map<String, Attachment> = existing.mapNotNull { att ->
            att.miveraAttachmentId?.let { it to att }
        }.toMap()

        var inserted = 0
        var updated = 0
        var removed = 0

        // 服务器端已移除的：清文件 + 删行。
        for ((serverId, localOnly) in currentByServerId) {
            // Local rows without a miveraAttachmentId were left out of the index, so they are
            // never removed here.
            if (serverId !in byServerId) {
                localOnly.localPath?.let { storage.delete(it) }
                repository.removeById(localOnly.id)
                removed++
            }
        }

        /**
         * All inserts and updates in one call share this timestamp, so createdAt and updatedAt
         * match across the batch.
         */
        val now = System.currentTimeMillis()

        for ((serverId, apiAttachment) in byServerId) {
            val existingAttachment = currentByServerId[serverId]
            // A new row takes fallbacks for missing data: a null fileName is stored as
            // "attachment", and a size such as "12kb" that fails toLongOrNull becomes 0. The MIME
            // type is guessed from the raw name, so a null name gives application/octet-stream.
            if (existingAttachment == null) {
                repository.save(
                    Attachment(
                        id = 0L,
                        parentPasswordId = accountId,
                        source = AttachmentSource.MIVERA.name,
                        fileName = apiAttachment.fileName ?: "attachment",
                        mimeType = guessMimeType(apiAttachment.fileName),
                        sizeBytes = apiAttachment.size?.toLongOrNull() ?: 0L,
                        miveraAttachmentId = serverId,
                        miveraUrl = apiAttachment.url,
                        miveraFileKeyEnc = apiAttachment.key,
                        downloadState = "PENDING",
                        createdAt = now,
                        updatedAt = now
                    )
                )
                inserted++
            } else if (isChanged(existingAttachment, apiAttachment)) {
                // 元数据变化：删除旧文件，刷新元数据并重置为 PENDING。
                val fileToDrop = existingAttachment.localPath
                // The content is treated as different, so the old local copy is dropped and must
                // be downloaded again.
                if (fileToDrop != null) {
                    storage.delete(fileToDrop)
                }
                // Null API fields keep the stored values. The path, hash and wrapped key are
                // always cleared, because they describe the old file.
                repository.update(
                    existingAttachment.copy(
                        fileName = apiAttachment.fileName ?: existingAttachment.fileName,
                        sizeBytes = apiAttachment.size?.toLongOrNull() ?: existingAttachment.sizeBytes,
                        sha256Hex = null,
                        wrappedCek = null,
                        localPath = null,
                        miveraUrl = apiAttachment.url ?: existingAttachment.miveraUrl,
                        miveraFileKeyEnc = apiAttachment.key ?: existingAttachment.miveraFileKeyEnc,
                        downloadState = "PENDING",
                        updatedAt = now
                    )
                )
                updated++
            }
        }

        /**
         * skipped stays 0 on this path; only a null list sets it.
         */
        return Report(inserted = inserted, removed = removed, updated = updated)
    }

    /**
     * A size counts only when it parses and is not negative, so "-1" or "abc" never flags a
     * change. A null name compares as "" against the stored name.
     */
    private fun isChanged(current: Attachment, incoming: CipherAttachmentApiData): Boolean {
        val incomingSize = incoming.size?.toLongOrNull()
        if (incomingSize != null && incomingSize >= 0 && incomingSize != current.sizeBytes) return true
        return (incoming.fileName ?: "") != current.fileName
    }

    /**
     * 根据文件扩展名猜 MIME type，无法识别时返回 application/octet-stream。
     */
    private fun guessMimeType(fileName: String?): String {
        if (fileName.isNullOrBlank()) return "application/octet-stream"
        // Lowercasing maps "Photo.JPG" to "jpg". A name with no dot, such as "README", yields ""
        // and falls back to octet-stream.
        val ext = fileName.substringAfterLast('.', "").lowercase()
        if (ext.isBlank()) return "application/octet-stream"
        // getMimeTypeFromExtension returns null for unknown extensions, which also falls back to
        // octet-stream.
        val mapped = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        return mapped ?: "application/octet-stream"
    }

    companion object
}
