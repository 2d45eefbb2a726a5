/*
 * Serializable card-face settings naming the attachment image, with display mode and brand icon
 * defaulting to ALL and shown.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CardFaceConfig(
    val imageAttachmentName: String,
    val displayMode: CardFaceDisplayMode = CardFaceDisplayMode.ALL,
    val showBrandIcon: Boolean = true
)
