package raltatix.ru.monica.data.model

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.util.encoders.Base32

/**
 * One-time codes: TOTP (RFC 6238), HOTP (RFC 4226) and Steam Guard codes, from a Base32 secret.
 */
object TotpGenerator {
    private const val STEAM_ALPHABET = "23456789BCDFGHJKMNPQRTVWXY"

    /**
     * RFC 4648 Base32, case-insensitive, with whitespace and padding optional. Null when the text
     * is empty or not Base32.
     */
    fun decodeSecret(secret: String): ByteArray? {
        val clean = secret.filterNot { it.isWhitespace() }.trimEnd('=').uppercase()
        if (clean.isEmpty()) return null
        return runCatching { Base32.decode(clean.padEnd((clean.length + 7) / 8 * 8, '=')) }.getOrNull()
    }

    /**
     * The current code for [data]; HOTP uses the stored counter and ignores the clock. An
     * undecodable secret gives "".
     */
    fun generateOtp(data: TotpData, timeMillis: Long = System.currentTimeMillis()): String {
        val key = decodeSecret(data.secret) ?: return ""
        val step = timeMillis / 1000 / data.period.coerceAtLeast(1)
        return when (data.otpType) {
            OtpType.TOTP -> hotp(key, step, data.digits, data.algorithm)
            OtpType.HOTP -> hotp(key, data.counter, data.digits, data.algorithm)
            OtpType.STEAM -> {
                var value = truncate(key, step, "SHA1")
                buildString {
                    repeat(5) {
                        append(STEAM_ALPHABET[value % STEAM_ALPHABET.length])
                        value /= STEAM_ALPHABET.length
                    }
                }
            }
        }
    }

    fun getRemainingSeconds(period: Int, timeMillis: Long = System.currentTimeMillis()): Int {
        val p = period.coerceAtLeast(1)
        return (p - (timeMillis / 1000) % p).toInt()
    }

    /** Share of the period still left, from 1 at the start of a step down towards 0. */
    fun getProgress(period: Int, timeMillis: Long = System.currentTimeMillis()): Float {
        val periodMillis = period.coerceAtLeast(1) * 1000L
        return (periodMillis - timeMillis % periodMillis) / periodMillis.toFloat()
    }

    private fun hotp(key: ByteArray, counter: Long, digits: Int, algorithm: String): String {
        var modulus = 1L
        repeat(digits) { modulus *= 10 }
        return (truncate(key, counter, algorithm) % modulus).toString().padStart(digits, '0')
    }

    private fun truncate(key: ByteArray, counter: Long, algorithm: String): Int {
        val macName = when (algorithm.uppercase().replace("-", "")) {
            "SHA256" -> "HmacSHA256"
            "SHA512" -> "HmacSHA512"
            else -> "HmacSHA1"
        }
        val mac = Mac.getInstance(macName)
        mac.init(SecretKeySpec(key, macName))
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash.last().toInt() and 0x0f
        return ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
    }
}
