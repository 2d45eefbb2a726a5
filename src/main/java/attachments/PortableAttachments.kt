package attachments

import raltatix.ru.monica.attachments.model.Attachment

/**
 * Password attachments carried by a backup: their rows and, by attachment id, the bytes of each
 * local file as stored (still under its wrapped content key).
 */
object PortableAttachments {
    data class Bundle(
        val attachments: List<Attachment> = emptyList(),
        val files: Map<Long, ByteArray> = emptyMap()
    )
}
