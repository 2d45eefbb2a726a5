/*
 * Checks the one-time-code generator against known-answer vectors and checks secret decoding.
 * secretOf Base32-encodes an ASCII seed without padding, so secrets enter the generator the way
 * users usually type them. The tests cover TOTP with three hash algorithms, shortening to 6
 * digits, lower-case and spaced input, the remaining-seconds calculation, HOTP counters, the Steam
 * output format, and secrets that must fail to decode.
 */
package raltatix.ru.monica.data.model

import org.bouncycastle.util.encoders.Base32
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TotpGeneratorTest {
    /**
     * The '=' padding is trimmed, so the generator has to accept unpadded Base32.
     */
    private fun secretOf(ascii: String) = Base32.toBase32String(ascii.toByteArray()).trimEnd('=')
    private val rfcSecret = secretOf("12345678901234567890")

    @Test fun totpMatchesRfc6238Vectors() {
        val sha256 = secretOf("12345678901234567890123456789012")
        val sha512 = secretOf("1234567890123456789012345678901234567890123456789012345678901234")
        // At 59 000 ms with a 30 s period, the time step is 59 / 30 = 1, rounded down.
        assertEquals("94287082", TotpGenerator.generateOtp(TotpData(rfcSecret, digits = 8), 59_000))
        assertEquals("07081804", TotpGenerator.generateOtp(TotpData(rfcSecret, digits = 8), 1_111_111_109_000))
        assertEquals("46119246", TotpGenerator.generateOtp(TotpData(sha256, digits = 8, algorithm = "SHA256"), 59_000))
        assertEquals("90693936", TotpGenerator.generateOtp(TotpData(sha512, digits = 8, algorithm = "SHA512"), 59_000))
        // 6 digits are the last six of the 8-digit value; lower case and spaces decode the same
        assertEquals("287082", TotpGenerator.generateOtp(TotpData(rfcSecret.lowercase().chunked(4).joinToString(" ")), 59_000))
        // 59 s is 29 s into a 30 s period (59 mod 30 = 29), so 30 − 29 = 1 second remains.
        assertEquals(1, TotpGenerator.getRemainingSeconds(30, 59_000))
    }

    @Test fun hotpMatchesRfc4226VectorsAndSteamUsesItsAlphabet() {
        val expected = listOf(0L to "755224", 1L to "287082", 9L to "520489")
        for ((counter, code) in expected) {
            // For HOTP the timestamp passed in is 0 and does not matter; only the counter picks
            // the code.
            assertEquals(code, TotpGenerator.generateOtp(TotpData(rfcSecret, otpType = OtpType.HOTP, counter = counter), 0))
        }
        // HOTP value 1094287082 (counter 1) in base 26 over Steam's alphabet, lowest digit first
        assertEquals("PV9M4", TotpGenerator.generateOtp(TotpData(rfcSecret, otpType = OtpType.STEAM), 59_000))
    }

    @Test fun invalidSecretsDecodeToNothing() {
        // The digit 1 is not in the Base32 alphabet, which only has A–Z and 2–7.
        assertNull(TotpGenerator.decodeSecret("JBSWY3D1"))
        // One character supplies only 5 bits, which is too few to make a byte.
        assertNull(TotpGenerator.decodeSecret("A"))
        // Spaces are stripped before decoding, so a secret of only whitespace decodes to null.
        assertNull(TotpGenerator.decodeSecret(" "))
    }
}
