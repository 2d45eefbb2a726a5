/*
 * Room entity for one file attached to a password entry. The foreign key on parent_password_id
 * deletes an entry's attachments when that entry is deleted. The source and download state are
 * stored as plain strings; the computed properties turn them into enums on each read and fall back
 * to a default for any unknown value. The column groups for local storage, Mivera and KeePass hold
 * the data for each source. Soft deletion uses isDeleted and deletedAt rather than removing the
 * row.
 */
package raltatix.ru.monica.attachments.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import raltatix.ru.monica.data.PasswordEntry

/**
 * Each index matches a column used to look up attachments: by parent entry, by source, or by a
 * Mivera or KeePass reference.
 */
@Entity(
    tableName = "attachments",
    foreignKeys = [
        ForeignKey(
            entity = PasswordEntry::class,
            parentColumns = ["id"],
            childColumns = ["parent_password_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["parent_password_id"], name = "index_attachments_parent"),
        Index(value = ["source"], name = "index_attachments_source"),
        Index(value = ["mivera_attachment_id"], name = "index_attachments_bw_id"),
        Index(value = ["keepass_binary_ref"], name = "index_attachments_kp_ref")
    ]
)
data class Attachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "parent_password_id")
    val parentPasswordId: Long,

    // 来源：LOCAL、MIVERA、KEEPASS
    val source: String,

    // 基本信息
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "mime_type")
    val mimeType: String,
    @ColumnInfo(name = "size_bytes")
    val sizeBytes: Long,
    @ColumnInfo(name = "sha256_hex")
    val sha256Hex: String? = null, // SHA-256 哈希的十六进制字符串

    // 本地附件信息：wrappedCek 为包裹后的内容加密密钥
    @ColumnInfo(name = "wrapped_cek")
    val wrappedCek: String? = null,
    @ColumnInfo(name = "local_path")
    val localPath: String? = null,

    // Mivera 附件信息
    @ColumnInfo(name = "mivera_attachment_id")
    val miveraAttachmentId: String? = null,
    @ColumnInfo(name = "mivera_url")
    val miveraUrl: String? = null,
    @ColumnInfo(name = "mivera_file_key_enc")
    val miveraFileKeyEnc: String? = null,

    // KeePass 二进制引用
    @ColumnInfo(name = "keepass_binary_ref")
    val keepassBinaryRef: String? = null,

    // 下载状态：存储时使用 DownloadState 名称
    @ColumnInfo(name = "download_state")
    val downloadState: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,

    @ColumnInfo(name = "is_deleted")

    val isDeleted: Boolean = false,
    @ColumnInfo(name = "deleted_at")
    val deletedAt: Long? = null
) {
    // Parsed on every read; for example "downloaded " becomes DOWNLOADED, and blank or unknown
    // text becomes PENDING.
    val downloadStatus: DownloadState
        get() = DownloadState.parse(downloadState)

    // Parsed the same lenient way, so any value that is not recognised, blank included, reads as
    // LOCAL.
    val sourceType: AttachmentSource
        get() = AttachmentSource.parse(source)
}
