package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * 安全笔记类型数据
 */
@Serializable
data class CipherSecureNoteApiData(
    @JsonNames("Type", "type")
    val type: Int = 0
)
