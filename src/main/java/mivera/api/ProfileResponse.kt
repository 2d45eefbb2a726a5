/*
 * Account profile decoded from JSON that accepts both capitalized and camelCase keys and uses
 * defaults for missing fields; hasPremium merges personal and organization-granted premium into
 * one flag.
 */
package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("raltatix.ru.monica.mivera.api.ProfileResponse")
data class ProfileResponse(
    @SerialName("Id") @JsonNames("id") val id: String = "",
    @SerialName("Name") @JsonNames("name") val name: String? = null,
    @SerialName("Email") @JsonNames("email") val email: String = "",
    @SerialName("Premium") @JsonNames("premium") val premium: Boolean = false,
    @SerialName("PremiumFromOrganization") @JsonNames("premiumFromOrganization") val premiumFromOrganization: Boolean = false,
    @SerialName("Key") @JsonNames("key") val key: String? = null,
    @SerialName("PrivateKey") @JsonNames("privateKey") val privateKey: String? = null,
    @SerialName("SecurityStamp") @JsonNames("securityStamp") val securityStamp: String? = null
) {
    /**
     * Returns true when either flag is set, so premium granted only through an organization still
     * counts; it returns false only when both flags are false.
     */
    fun hasPremium(): Boolean {
        return premium || premiumFromOrganization
    }
}
