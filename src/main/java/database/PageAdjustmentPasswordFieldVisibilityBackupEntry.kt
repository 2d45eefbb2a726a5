/*
 * A serializable set of flags that all default to true, so any flag missing from stored data
 * decodes as true. The explicit SerialName fixes the serialized type name whatever this class's
 * package is.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.PageAdjustmentPasswordFieldVisibilityBackupEntry")
internal data class PageAdjustmentPasswordFieldVisibilityBackupEntry(
    val securityVerification: Boolean = true,
    val categoryAndNotes: Boolean = true,
    val appBinding: Boolean = true,
    val personalInfo: Boolean = true,
    val addressInfo: Boolean = true,
    val paymentInfo: Boolean = true
)
