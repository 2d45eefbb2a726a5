/*
 * Room DAO for the attachments table. Rows belong to a password entry through parent_password_id
 * and are read in creation order, looked up, inserted, updated, or deleted by id, by entry and
 * source, or all at once.
 */
package attachments

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import raltatix.ru.monica.attachments.model.Attachment

/**
 * Attachments of password entries; rows go with their entry when it is deleted.
 */
@Dao
interface AttachmentDao {
    /**
     * Rows with equal created_at are ordered by id, so the order is stable.
     */
    @Query("SELECT * FROM attachments WHERE parent_password_id = :itemId ORDER BY created_at ASC, id ASC")
    suspend fun loadAttachments(itemId: Long): List<Attachment>

    /**
     * Like loadAttachments, without the rows marked deleted.
     */
    @Query("SELECT * FROM attachments WHERE parent_password_id = :itemId AND is_deleted = 0 ORDER BY created_at ASC, id ASC")
    suspend fun loadAttachmentsFiltered(itemId: Long): List<Attachment>

    @Query("SELECT * FROM attachments ORDER BY id ASC")
    suspend fun getAll(): List<Attachment>

    /**
     * Emits null while no row has the id and re-emits whenever the table changes.
     */
    @Query("SELECT * FROM attachments WHERE id = :attachmentId")
    fun observeById(attachmentId: Long): Flow<Attachment?>

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM attachments WHERE id = :attachmentId")
    suspend fun loadById(attachmentId: Long): Attachment?

    /**
     * Throws when no attachment has this id.
     */
    @Query("SELECT * FROM attachments WHERE id = :attachmentId")
    suspend fun fetchById(attachmentId: Long): Attachment

    /**
     * The returned ids are in the order of the input list.
     */
    @Insert
    suspend fun saveAll(attachments: List<Attachment>): List<Long>

    @Insert
    suspend fun save(attachment: Attachment): Long

    /**
     * Matches by the entity's id and answers the number of rows changed, which is 0 when the id is
     * absent.
     */
    @Update
    suspend fun update(attachment: Attachment): Int

    /**
     * Sets the download state (a DownloadState name).
     */
    @Query("UPDATE attachments SET download_state = :downloadState, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateCategory(id: Long, downloadState: String, updatedAt: Long): Int

    /**
     * Sets the source (an AttachmentSource name).
     */
    @Query("UPDATE attachments SET source = :source, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateType(id: Long, source: String, updatedAt: Long): Int

    /**
     * Answers the number of rows removed, 0 or 1.
     */
    @Query("DELETE FROM attachments WHERE id = :attachmentId")
    suspend fun removeById(attachmentId: Long): Int

    /**
     * Removes only the item's attachments whose source equals the given string; attachments from
     * other sources stay.
     */
    @Query("DELETE FROM attachments WHERE parent_password_id = :itemId AND source = :source")
    suspend fun removeByType(itemId: Long, source: String): Int

    /**
     * Removes every row, for every entry, and answers how many were removed.
     */
    @Query("DELETE FROM attachments")
    suspend fun clearAll(): Int
}
