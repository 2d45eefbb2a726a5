/*
 * Turns an asset id into a card-face JPEG file name, and checks whether a given name fits that
 * managed naming pattern.
 */
package raltatix.ru.monica.data.model

import java.util.Locale
import java.util.UUID

object CardFaceAttachment {
    private const val PREFIX = "monica_card_face_"
    private const val SUFFIX = ".jpg"
    const val MIME_TYPE = "image/jpeg"
    private val managedName = Regex("""^monica_card_face_[a-z0-9]{16,64}\.jpg$""")

    fun fileNameFor(assetId: String): String {
        val stableId = assetId
            .lowercase(Locale.ROOT)
            .filter { it.isLetterOrDigit() }
            .take(64)
        // Ids with fewer than 16 kept characters throw; a random UUID keeps its 32 hex digits once
        // hyphens are dropped, so newFileName passes.
        require(stableId.length >= 16) { "Card-face asset id must contain at least 16 characters" }
        return PREFIX + stableId + SUFFIX
    }

    fun isManagedFileName(fileName: String): Boolean = managedName.matches(fileName)

    fun newFileName(): String = fileNameFor(UUID.randomUUID().toString())
}
