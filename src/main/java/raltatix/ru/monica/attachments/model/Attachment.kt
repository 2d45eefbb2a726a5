package raltatix.ru.monica.attachments.model

data class Attachment(
    val id: Long = 0,
    val parentPasswordId: Long,

    // 来源：LOCAL、MIVERA、KEEPASS
    val source: String,

    // 基本信息
    val fileName: String,
    val mimeType: String,
    val sizeBytes: Long,
    val sha256Hex: String? = null, // SHA-256 哈希的十六进制字符串

    // 本地附件信息：wrappedCek 为包裹后的内容加密密钥
    val wrappedCek: String? = null,
    val localPath: String? = null,

    // Mivera 附件信息
    val miveraAttachmentId: String? = null,
    val miveraUrl: String? = null,
    val miveraFileKeyEnc: String? = null,

    // KeePass 二进制引用
    val keepassBinaryRef: String? = null,

    // 下载状态：存储时使用 DownloadState 名称
    val downloadState: String,
    val createdAt: Long,
    val updatedAt: Long,

    val isDeleted: Boolean = false,
    val deletedAt: Long? = null
) {
    /**
     * Parsed on every read; unknown or blank downloadState text reads as PENDING instead of
     * throwing.
     */
    val downloadStatus: DownloadState
        get() = DownloadState.parse(downloadState)

    /**
     * Unrecognised or blank source text reads as LOCAL.
     */
    val sourceType: AttachmentSource
        get() = AttachmentSource.parse(source)
}
