/*
 * Serializable record of one logged operation on an item, with its changes as a JSON string,
 * device, timestamp and revert flag; defaults let partial input decode.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.OperationLogBackupEntry")
data class OperationLogBackupEntry(
    val id: Long = 0L,
    val itemType: String = "",
    val itemId: Long = 0L,
    val itemTitle: String = "",
    val operationType: String = "",
    val changesJson: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val timestamp: Long = 0L,
    val isReverted: Boolean = false
)
