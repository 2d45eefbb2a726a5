/*
 * Converts a KeePass attachment reference to and from its string form. serialize writes the bare
 * hash when there is no usable name, and the v1 form otherwise. parse accepts both forms. Both
 * parts are URL-encoded, so a name such as "a:b.txt" becomes "a%3Ab.txt", and the first colon
 * after the prefix always separates hash from name.
 */
package app.attachments

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Attachment reference encoding for KeePass entries.
 *
 * Legacy format: a raw hashHex string.
 *
 * New format (URL-encoded components): v1:<encodedHash>:<encodedFileName>
 */
data class KeePassAttachmentRef(
    val hashHex: String,
    val fileName: String? = null
) {
    fun serialize(): String {
        val hash = hashHex.trim()
        // A null or blank name falls back to the legacy bare-hash form.
        val name = fileName?.takeIf { it.isNotBlank() } ?: return hash
        return "v1:${encodeComponent(hash)}:${encodeComponent(name)}"
    }

    companion object {
        private fun encodeComponent(value: String): String =
            URLEncoder.encode(value, Charsets.UTF_8.name())

        /**
         * A malformed escape such as "%zz" returns the input unchanged instead of throwing.
         */
        private fun decodeComponent(value: String): String =
            runCatching { URLDecoder.decode(value, Charsets.UTF_8.name()) }
                .getOrElse { value }

        fun parse(raw: String): KeePassAttachmentRef {
            val value = raw.trim()
            if (!value.startsWith("v1:")) {
                return KeePassAttachmentRef(hashHex = value, fileName = null)
            }

            val payload = value.removePrefix("v1:")
            val sep = payload.indexOf(':')
            // "v1:abc" has no separator, so it yields hash "abc" with no name.
            if (sep < 0) {
                return KeePassAttachmentRef(
                    hashHex = decodeComponent(payload),
                    fileName = null
                )
            }
            val encodedHash = payload.substring(0, sep)
            val encodedName = payload.substring(sep + 1)
            // A blank decoded name becomes null, which mirrors serialize omitting blank names.
            val decodedName = decodeComponent(encodedName).takeIf { it.isNotBlank() }
            return KeePassAttachmentRef(
                hashHex = decodeComponent(encodedHash),
                fileName = decodedName
            )
        }

        /**
         * A blank name is trimmed to "" here rather than nulled, but serialize still treats it as
         * absent.
         */
        fun create(hashHex: String, fileName: String?): KeePassAttachmentRef {
            return KeePassAttachmentRef(
                hashHex = hashHex.trim(),
                fileName = fileName?.trim()
            )
        }
    }
}
