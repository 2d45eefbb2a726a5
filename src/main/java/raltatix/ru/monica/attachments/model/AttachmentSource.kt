/*
 * Lists where an attachment's data comes from.
 */
package raltatix.ru.monica.attachments.model

enum class AttachmentSource {
    LOCAL,
    MIVERA,
    KEEPASS;

    companion object {
        /**
         * Matching ignores case and surrounding spaces; null or unknown text gives LOCAL.
         */
        fun parse(raw: String?): AttachmentSource {
            val normalized = raw?.trim()?.uppercase().orEmpty()
            return entries.firstOrNull { it.name == normalized } ?: LOCAL
        }
    }
}
