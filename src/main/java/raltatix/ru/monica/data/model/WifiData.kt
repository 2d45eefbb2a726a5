/*
 * Shared Json configuration that tolerates unknown keys and omits defaults and nulls when
 * encoding.
 */
package raltatix.ru.monica.data.model

import kotlinx.serialization.json.Json

val WifiDataJson: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
    explicitNulls = false
    // Polymorphic values carry their subtype name in a "kind" field instead of the default "type".
    classDiscriminator = "kind"
}
