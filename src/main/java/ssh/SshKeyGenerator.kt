/*
 * generate draws the key pair and encodes the public key once into the SSH wire blob. Both the
 * public line and the fingerprint are built from that one blob, so they always describe the same
 * key. The private key is encoded separately and wrapped in PEM.
 */
package ssh

import java.io.StringWriter
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.crypto.util.OpenSSHPrivateKeyUtil
import org.bouncycastle.crypto.util.OpenSSHPublicKeyUtil
import org.bouncycastle.util.io.pem.PemObject
import org.bouncycastle.util.io.pem.PemWriter
import raltatix.ru.monica.data.model.SshKeyData

/**
 * Generates SSH key pairs: Ed25519 (private key in the OpenSSH format) and RSA at the sizes in
 * supportedRsaKeySizes (private key as a PKCS#1 PEM, which ssh also reads).
 */
object SshKeyGenerator {
    val supportedRsaKeySizes = intArrayOf(2048, 3072, 4096)

    /**
     * toList copies the array, so callers cannot change supportedRsaKeySizes through the result.
     */
    fun supportedKeySizes(): List<Int> = supportedRsaKeySizes.toList()

    /**
     * Only a case-insensitive "RSA" selects RSA; any other algorithm gives Ed25519, and keySize is
     * then ignored.
     */
    data class KeySpec(val algorithm: String = "ED25519", val keySize: Int = 3072)

    /**
     * One SecureRandom shared by every generate call.
     */
    private val random = SecureRandom()

    fun generate(spec: KeySpec, comment: String): SshKeyData {
        val isRsa = spec.algorithm.equals("RSA", ignoreCase = true)
        val pair = if (isRsa) {
            RSAKeyPairGenerator().apply {
                // Public exponent 65537 and the key size as given in the spec; 128 is the
                // certainty BouncyCastle uses when testing candidate primes.
                init(RSAKeyGenerationParameters(BigInteger.valueOf(65537), random, spec.keySize, 128))
            }.generateKeyPair()
        } else {
            Ed25519KeyPairGenerator().apply { init(Ed25519KeyGenerationParameters(random)) }.generateKeyPair()
        }
        val publicBlob = OpenSSHPublicKeyUtil.encodePublicKey(pair.public)
        // Empty parts are dropped, so a blank comment yields just the type and the base64 blob,
        // with no trailing space.
        val publicLine = listOf(if (isRsa) "ssh-rsa" else "ssh-ed25519", Base64.getEncoder().encodeToString(publicBlob), comment.trim())
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        val pem = StringWriter()
        PemWriter(pem).use {
            it.writeObject(PemObject(if (isRsa) "RSA PRIVATE KEY" else "OPENSSH PRIVATE KEY", OpenSSHPrivateKeyUtil.encodePrivateKey(pair.private)))
        }
        // Same form as ssh-keygen's fingerprints: the SHA-256 of the public blob, base64 without
        // padding, after a SHA256: prefix.
        val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(publicBlob))
        // Ed25519 is always reported as 256 bits, whatever spec.keySize held.
        return SshKeyData(
            algorithm = if (isRsa) "RSA" else "ED25519",
            keySize = if (isRsa) spec.keySize else 256,
            publicKeyOpenSsh = publicLine,
            privateKeyOpenSsh = pem.toString(),
            fingerprintSha256 = fingerprint,
            comment = comment.trim()
        )
    }
}
