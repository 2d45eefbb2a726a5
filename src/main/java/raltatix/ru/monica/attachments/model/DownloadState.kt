/*
 * Lists the download states of an attachment.
 */
package raltatix.ru.monica.attachments.model

enum class DownloadState {
    PENDING,
    DOWNLOADING,
    DOWNLOADED,
    FAILED;

    companion object {
        /**
         * Matching ignores case and surrounding spaces; null or unknown text gives PENDING.
         */
        fun parse(raw: String?): DownloadState {
            val normalized = raw?.trim()?.uppercase().orEmpty()
            return entries.firstOrNull { it.name == normalized } ?: PENDING
        }
    }
}
