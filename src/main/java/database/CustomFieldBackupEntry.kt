/*
 * Serializable backup record of one custom field; every property has a default, so a missing key
 * decodes to an empty string or false.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.CustomFieldBackupEntry")
data class CustomFieldBackupEntry(
    val title: String = "",
    val value: String = "",
    val isProtected: Boolean = false
)
