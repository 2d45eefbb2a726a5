/*
 * Wraps AttachmentDao for reading, writing and deleting attachments, taking timestamps from an
 * injectable clock. Reads, flows and deletes pass straight through; two calls skip the DAO: empty
 * batch saves and source changes to LOCAL.
 */
package app.attachments2

import kotlinx.coroutines.flow.Flow
import attachments.AttachmentDao
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.attachments.model.AttachmentSource
import raltatix.ru.monica.attachments.model.DownloadState

class AttachmentRepository(
    private val dao: AttachmentDao,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    suspend fun loadAttachments(itemId: Long, includeLegacySlots: Boolean = false): List<Attachment> =
        if (includeLegacySlots) {
            dao.loadAttachments(itemId)
        } else {
            dao.loadAttachmentsFiltered(itemId)
        }

    // Null entries from the DAO are dropped, so the list can be shorter than the DAO's result.
    suspend fun getAll(): List<Attachment> = dao.getAll().filterNotNull().toList()

    fun observeById(attachmentId: Long): Flow<Attachment?> = dao.observeById(attachmentId)

    suspend fun loadById(attachmentId: Long): Attachment? = dao.loadById(attachmentId)

    suspend fun fetchById(attachmentId: Long): Attachment = dao.fetchById(attachmentId)

    suspend fun saveAll(attachments: List<Attachment>): List<Long> =
        if (attachments.isEmpty()) {
            emptyList()
        } else {
            dao.saveAll(attachments).toList()
        }

    suspend fun save(attachment: Attachment): Long =
        dao.save(
            attachment.copy(
                createdAt = attachment.createdAt.takeIf { it != 0L } ?: clock(),
                updatedAt = attachment.updatedAt.takeIf { it != 0L } ?: clock(),
            ),
        )

    suspend fun update(attachment: Attachment): Int =
        dao.update(attachment.copy(updatedAt = clock()))

    suspend fun updateCategory(id: Long, category: DownloadState): Int =
        dao.updateCategory(id, category.name, clock())

    suspend fun updateType(id: Long, type: AttachmentSource): Int =
        if (type == AttachmentSource.LOCAL) {
            0
        } else {
            dao.updateType(id, type.name, clock())
        }

    suspend fun removeById(attachmentId: Long): Int = dao.removeById(attachmentId)

    suspend fun removeByType(itemId: Long, attachmentType: AttachmentSource): Int =
        dao.removeByType(itemId, attachmentType.name)

    suspend fun clearAll(): Int = dao.clearAll()
}
