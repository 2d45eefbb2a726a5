/*
 * Decodes a card's details with kotlinx.serialization, accepting each key in either capitalised or
 * lower-case-first spelling.
 */
package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class CipherCardApiData(
    @JsonNames("CardholderName", "cardholderName") val cardholderName: String? = null,
    @JsonNames("Brand", "brand") val brand: String? = null,
    @JsonNames("Number", "number") val number: String? = null,
    @JsonNames("ExpMonth", "expMonth") val expMonth: String? = null,
    @JsonNames("ExpYear", "expYear") val expYear: String? = null,
    @JsonNames("Code", "code") val code: String? = null,
)
