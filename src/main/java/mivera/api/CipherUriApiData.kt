/*
 * Holds an optional URI and integer match value; decoding also accepts the capitalized keys "Uri"
 * and "Match".
 */
package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public data class CipherUriApiData(
    @JsonNames("Uri", "uri") public val uri: String? = null,
    @JsonNames("Match", "match") public val match: Int? = null
) {
    public companion object
}
