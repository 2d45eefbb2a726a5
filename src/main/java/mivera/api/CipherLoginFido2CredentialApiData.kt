package mivera.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * 登录 FIDO2 凭证数据。
 */
@Serializable
data class CipherLoginFido2CredentialApiData(
    @JsonNames("CredentialId", "credentialId")
    val credentialId: String? = null,
    @JsonNames("KeyType", "keyType")
    val keyType: String? = null,
    @JsonNames("KeyAlgorithm", "keyAlgorithm")
    val keyAlgorithm: String? = null,
    @JsonNames("KeyCurve", "keyCurve")
    val keyCurve: String? = null,
    @JsonNames("KeyValue", "keyValue")
    val keyValue: String? = null,
    @JsonNames("RpId", "rpId")
    val rpId: String? = null,
    @JsonNames("RpName", "rpName")
    val rpName: String? = null,
    @JsonNames("Counter", "counter")
    val counter: String? = null,
    @JsonNames("UserHandle", "userHandle")
    val userHandle: String? = null,
    @JsonNames("UserName", "userName")
    val userName: String? = null,
    @JsonNames("UserDisplayName", "userDisplayName")
    val userDisplayName: String? = null,
    @JsonNames("Discoverable", "discoverable")
    val discoverable: String? = null,
    @JsonNames("CreationDate", "creationDate")
    val creationDate: String? = null
)
