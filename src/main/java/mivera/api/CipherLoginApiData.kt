/*
 * Holds a login item's username, password, password revision date, TOTP, URIs and FIDO2
 * credentials as a serializable record whose fields are all nullable and default to null, so
 * missing JSON keys decode without error.
 */
package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets decoding accept both capitalized and camelCase keys, while encoding writes the
 * camelCase property names; the opt-in is required because JsonNames is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CipherLoginApiData(
    @JsonNames("Username", "username")
    val username: String? = null,
    @JsonNames("Password", "password")
    val password: String? = null,
    @JsonNames("PasswordRevisionDate", "passwordRevisionDate")
    val passwordRevisionDate: String? = null,
    @JsonNames("Totp", "totp")
    val totp: String? = null,
    @JsonNames("Uris", "uris")
    val uris: List<CipherUriApiData>? = null,
    @JsonNames("Fido2Credentials", "fido2Credentials")
    val fido2Credentials: List<CipherLoginFido2CredentialApiData>? = null,
) {
    /**
     * An empty companion lets extension functions be declared on CipherLoginApiData.Companion.
     */
    companion object
}
