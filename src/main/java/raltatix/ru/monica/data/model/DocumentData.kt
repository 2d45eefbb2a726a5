/*
 * Models an identity document for JSON storage. Every field has a default, so stored JSON that
 * lacks a key still decodes.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

enum class DocumentType { ID_CARD, PASSPORT, DRIVER_LICENSE, SOCIAL_SECURITY, OTHER }

/** An identity document's fields, stored as JSON in a SecureItem's itemData. */
@Serializable
data class DocumentData(
    val documentType: DocumentType = DocumentType.ID_CARD,
    val documentNumber: String = "",
    val fullName: String = "",
    val issuedDate: String = "",
    val expiryDate: String = "",
    val issuedBy: String = "",
    val nationality: String = "",
    val additionalInfo: String = ""
) {
    /**
     * Surrounding whitespace is dropped, and a blank name gives an empty string.
     */
    fun displayFullName(): String = fullName.trim()
}
