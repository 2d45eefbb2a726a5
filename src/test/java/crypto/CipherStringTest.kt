/*
 * Round-trips a secret through CipherString with a 64-byte key, then shows that decryption rejects
 * a string whose ciphertext was replaced while the old IV and MAC were kept.
 */
package crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherStringTest {
    @Test fun roundTripsAndRefusesATamperedMac() {
        val key = KeyMaterial.SymmetricKey.fromBytes(ByteArray(64) { it.toByte() })
        val sealed = CipherString.encrypt("secret".toByteArray(), key)
        assertArrayEquals("secret".toByteArray(), CipherString.decrypt(sealed, key))
        // Splits the form after the "2." prefix on '|' into IV, ciphertext and MAC, and
        // destructuring takes the first three parts.
        val (iv, ct, mac) = sealed.removePrefix("2.").split('|')
        val otherCt = java.util.Base64.getEncoder().encodeToString(ByteArray(16))
        assertThrows(SecurityException::class.java) { CipherString.decrypt("2.$iv|$otherCt|$mac", key) }
    }
}
