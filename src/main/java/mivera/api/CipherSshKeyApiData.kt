/*
 * Holds an SSH key's private key, public key and fingerprint as a serializable payload, each one
 * optional and readable from several spellings of its JSON key.
 */
package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Alternative names apply only when decoding; encoding writes the property names, and a missing
 * key leaves its field null.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("raltatix.ru.monica.mivera.api.CipherSshKeyApiData")
data class CipherSshKeyApiData(
    @JsonNames("PrivateKey", "privateKey", "private_key")
    val privateKey: String? = null,
    @JsonNames("PublicKey", "publicKey", "public_key")
    val publicKey: String? = null,
    @JsonNames("KeyFingerprint", "keyFingerprint", "Fingerprint", "fingerprint", "key_fingerprint")
    val keyFingerprint: String? = null
)
