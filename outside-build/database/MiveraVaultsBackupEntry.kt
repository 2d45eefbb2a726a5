/*
 * Serializable holder for a list of vault backup entries.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this type in serialized output, and missing vaults decode as an
 * empty list.
 */
@Serializable
@SerialName("raltatix.ru.monica.utils.MiveraVaultsBackupEntry")
internal data class MiveraVaultsBackupEntry(
    val vaults: List<MiveraVaultBackupEntry> = emptyList(),
)
