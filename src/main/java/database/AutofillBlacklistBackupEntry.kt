/*
 * Serializable backup record of the autofill blacklist: an on/off flag and package names.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so it stays stable if this class moves to another Kotlin package;
 * fields absent on decode become enabled with no packages.
 */
@Serializable
@SerialName("raltatix.ru.monica.utils.AutofillBlacklistBackupEntry")
internal data class AutofillBlacklistBackupEntry(
    val enabled: Boolean = true,
    val packages: List<String> = emptyList(),
)
