/*
 * Does the WebAuthn authenticator's job for passkeys stored by the app. register creates a P-256
 * key pair and a credential ID, then returns them with the registration response JSON. assert
 * builds authenticatorData and signs it with the stored private key. Both call authenticatorData,
 * and both either use the caller's clientDataHash or build clientDataJSON here, which needs an
 * origin, such as the one appOrigin derives. Keys travel as base64url strings through encodeKey
 * and the decode functions.
 */
package app.passkey

import android.content.pm.SigningInfo
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * WebAuthn authenticator work for one EC P-256 (ES256) key pair per passkey: registration with
 * attestation "none" and assertions signed over authenticatorData || clientDataHash.
 */
object PasskeyAuthenticator {

    /**
     * -7 is the COSE algorithm identifier for ES256 (ECDSA with P-256 and SHA-256).
     */
    const val ALGORITHM_ES256 = -7
    const val AAGUID = "00000000-0000-0000-0000-000000000000"
    /**
     * Split on commas when it is placed in the response's transports array.
     */
    const val TRANSPORTS = "internal,hybrid"

    /**
     * These are WebAuthn authenticatorData flag bits: user present, user verified, backup
     * eligible, backed up, and attested credential data included.
     */
    private const val FLAG_UP = 0x01
    private const val FLAG_UV = 0x04
    private const val FLAG_BE = 0x08
    private const val FLAG_BS = 0x10
    private const val FLAG_AT = 0x40

    /**
     * Returned so the caller can store the key pair and credential ID alongside the response it
     * sends back.
     */
    class Registration(
        val credentialId: ByteArray,
        val keyPair: KeyPair,
        val responseJson: String
    )

    /**
     * secp256r1 is the P-256 curve that ES256 and the COSE key in coseKey both require.
     */
    fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("EC")
        .apply { initialize(ECGenParameterSpec("secp256r1")) }
        .generateKeyPair()

    /** Private keys are kept as PKCS#8 and public keys as X.509 SubjectPublicKeyInfo, both base64url. */
    fun encodeKey(encoded: ByteArray): String = encode(encoded)

    /**
     * Expects the base64url form of PKCS#8 bytes, as encodeKey(privateKey.encoded) produces.
     */
    fun decodePrivateKey(value: String): PrivateKey =
        KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(decode(value)))

    fun decodePublicKey(value: String): PublicKey =
        KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(decode(value)))

    /** The origin an Android app caller is known by: the SHA-256 of its signing certificate. */
    fun appOrigin(signingInfo: SigningInfo?): String? {
        // Only the first signer is hashed. The result is null when there is no signing info or no
        // signer.
        val signer = signingInfo?.apkContentsSigners?.firstOrNull() ?: return null
        return "android:apk-key-hash:" + encode(sha256(signer.toByteArray()))
    }

    /**
     * Registers a new passkey. No attestation signature is made, so the clientDataHash is used
     * only to decide whether clientDataJSON must be built here.
     */
    fun register(
        rpId: String,
        challenge: String,
        origin: String?,
        clientDataHash: ByteArray?,
        backedUp: Boolean
    ): Registration {
        val keyPair = generateKeyPair()
        // A random UUID string is turned into a base64url id by CredentialIdCodec and then decoded
        // into raw credential bytes. The !! throws if the codec returns null.
        val credentialId = CredentialIdCodec.toBase64Id(java.util.UUID.randomUUID().toString())!!.let(::decode)
        // Built only when the caller gave no hash. In that case a null origin makes clientDataJson
        // throw.
        val clientDataJson = if (clientDataHash == null) clientDataJson("webauthn.create", challenge, origin) else null
        val publicKey = keyPair.public as ECPublicKey
        // Attested credential data is laid out as a 16-byte AAGUID, a 2-byte big-endian ID length,
        // the credential ID, and then the COSE public key.
        val attestedCredentialData = ByteArrayOutputStream().apply {
            write(ByteArray(16))
            // The two writes give the high and low length bytes; a 16-byte ID, for example, is
            // written as 0x00 0x10.
            write(credentialId.size shr 8)
            write(credentialId.size and 0xFF)
            write(credentialId)
            write(coseKey(publicKey))
        }.toByteArray()
        // Not backed up gives flags 0x01|0x04|0x40 = 0x45, and backed up adds 0x08|0x10 for 0x5D.
        // A new credential starts with sign count 0.
        val authenticatorData = authenticatorData(
            rpId,
            FLAG_UP or FLAG_UV or FLAG_AT or backupFlags(backedUp),
            0,
            attestedCredentialData
        )
        // linkedMapOf keeps the keys in the order fmt, attStmt, authData, and the encoder writes
        // them in exactly that order.
        val attestationObject = CborEncoder.encode(
            linkedMapOf("fmt" to "none", "attStmt" to emptyMap<String, Any>(), "authData" to authenticatorData)
        )
        // clientDataJSON is included only when it was built here, because a caller that supplied
        // the hash holds the JSON itself.
        val response = JSONObject()
            .apply { clientDataJson?.let { put("clientDataJSON", encode(it)) } }
            .put("attestationObject", encode(attestationObject))
            .put("authenticatorData", encode(authenticatorData))
            .put("transports", JSONArray(TRANSPORTS.split(',')))
            .put("publicKey", encode(publicKey.encoded))
            .put("publicKeyAlgorithm", ALGORITHM_ES256)
        // credProps.rk = true reports the credential as discoverable.
        val json = credentialJson(credentialId, response)
            .put("clientExtensionResults", JSONObject().put("credProps", JSONObject().put("rk", true)))
        return Registration(credentialId, keyPair, json.toString())
    }

    /**
     * Signs an assertion with the passkey's private key. clientDataHash is the caller's when it
     * gives one; otherwise clientDataJSON is built here and hashed.
     */
    fun assert(
        rpId: String,
        challenge: String,
        origin: String?,
        clientDataHash: ByteArray?,
        credentialId: ByteArray,
        privateKey: PrivateKey,
        signCount: Long,
        userHandle: String,
        backedUp: Boolean
    ): String {
        // As in register, clientDataJSON is made only when no hash was given.
        val clientDataJson = if (clientDataHash == null) clientDataJson("webauthn.get", challenge, origin) else null
        // An assertion omits the AT flag and any attested data, so authenticatorData is 37 bytes:
        // a 32-byte rpId hash, 1 flag byte and a 4-byte count.
        val authenticatorData = authenticatorData(rpId, FLAG_UP or FLAG_UV or backupFlags(backedUp), signCount, null)
        // clientDataJson is non-null exactly when clientDataHash is null, so the !! holds whenever
        // this branch is taken.
        val signature = sign(privateKey, authenticatorData, clientDataHash ?: sha256(clientDataJson!!))
        val response = JSONObject()
            .apply { clientDataJson?.let { put("clientDataJSON", encode(it)) } }
            .put("authenticatorData", encode(authenticatorData))
            .put("signature", encode(signature))
            .put("userHandle", userHandle)
        return credentialJson(credentialId, response)
            .put("clientExtensionResults", JSONObject())
            .toString()
    }

    /**
     * Signs authenticatorData followed by clientDataHash as a single message. The JCA
     * SHA256withECDSA signature comes out DER-encoded.
     */
    fun sign(privateKey: PrivateKey, authenticatorData: ByteArray, clientDataHash: ByteArray): ByteArray =
        Signature.getInstance("SHA256withECDSA").run {
            initSign(privateKey)
            update(authenticatorData)
            update(clientDataHash)
            sign()
        }

    /**
     * The layout is SHA-256 of the rpId, one flag byte, a 4-byte sign count, and then the attested
     * data when it is present.
     */
    fun authenticatorData(rpId: String, flags: Int, signCount: Long, attestedCredentialData: ByteArray?): ByteArray =
        ByteArrayOutputStream().apply {
            write(sha256(rpId.toByteArray(Charsets.UTF_8)))
            write(flags)
            // Writes only the low 32 bits of the count, big-endian; for example 258 becomes 00 00
            // 01 02.
            for (shift in intArrayOf(24, 16, 8, 0)) write((signCount ushr shift).toInt() and 0xFF)
            attestedCredentialData?.let { write(it) }
        }.toByteArray()

    /** COSE_Key of an EC2 P-256 public key: kty 2, alg -7, crv 1, x, y. */
    fun coseKey(publicKey: ECPublicKey): ByteArray = CborEncoder.encode(
        linkedMapOf(
            1 to 2,
            3 to ALGORITHM_ES256,
            -1 to 1,
            -2 to coordinate(publicKey.w.affineX),
            -3 to coordinate(publicKey.w.affineY)
        )
    )

    /**
     * A null origin throws IllegalArgumentException("No origin for the caller").
     */
    fun clientDataJson(type: String, challenge: String, origin: String?): ByteArray = JSONObject()
        .put("type", type)
        .put("challenge", challenge)
        .put("origin", requireNotNull(origin) { "No origin for the caller" })
        .put("crossOrigin", false)
        .toString()
        .toByteArray(Charsets.UTF_8)

    fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /**
     * Base64url with no padding and no line breaks is used for every value in the JSON, and decode
     * reads back the same form.
     */
    fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    fun decode(value: String): ByteArray = Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    /**
     * BE and BS are always set together, or both left clear.
     */
    private fun backupFlags(backedUp: Boolean): Int = if (backedUp) FLAG_BE or FLAG_BS else 0

    /**
     * id and rawId carry the same base64url-encoded credential bytes.
     */
    private fun credentialJson(credentialId: ByteArray, response: JSONObject): JSONObject = JSONObject()
        .put("id", encode(credentialId))
        .put("rawId", encode(credentialId))
        .put("type", "public-key")
        .put("authenticatorAttachment", "platform")
        .put("response", response)

    /**
     * BigInteger.toByteArray is signed and minimal, so its length can vary. A coordinate with the
     * top bit set has a leading 0x00 and is 33 bytes long, so that byte is dropped; a small
     * coordinate comes back shorter and is left-padded with zeros to 32 bytes.
     */
    private fun coordinate(value: BigInteger): ByteArray {
        val bytes = value.toByteArray()
        return when {
            bytes.size == 32 -> bytes
            bytes.size > 32 -> bytes.copyOfRange(bytes.size - 32, bytes.size)
            else -> ByteArray(32 - bytes.size) + bytes
        }
    }
}
