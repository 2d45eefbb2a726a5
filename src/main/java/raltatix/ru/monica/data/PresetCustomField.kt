/*
 * Serializable id-and-order pair that parse and serialize turn to and from a JSON array string;
 * unparsable input becomes an empty list.
 */
package raltatix.ru.monica.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PresetCustomField(
    val id: String,
    val order: Int = 0
) {
    companion object {
        fun parse(json: String): List<PresetCustomField> =
            runCatching { Json.decodeFromString<List<PresetCustomField>>(json) }.getOrDefault(emptyList())

        fun serialize(fields: List<PresetCustomField>): String = Json.encodeToString(fields)
    }
}
