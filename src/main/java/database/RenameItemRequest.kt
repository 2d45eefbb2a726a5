/*
 * Serializable request body that carries a new item name.
 */
package database

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("raltatix.ru.monica.utils.RenameItemRequest")
internal data class RenameItemRequest(val name: String)
