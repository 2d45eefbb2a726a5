/*
 * Checks that CredentialIdCodec brings different spellings of one credential id to a single
 * canonical string, and that DomainNormalizer compares domains loosely.
 */
package app.passkey

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CredentialIdCodecTest {
    @Test fun uuidAndItsBase64FormCanonicalizeToOneId() {
        val uuid = "0F8FAD5B-D9CB-469F-A165-70867728950E"
        val base64 = CredentialIdCodec.toBase64Id(uuid)
        // Going to base64 and back yields the uuid in lower case, not in its original upper case.
        assertEquals(uuid.lowercase(), CredentialIdCodec.canonicalId(base64))
        // padded and unpadded spellings of other bytes meet in one url-safe form
        assertEquals(CredentialIdCodec.canonicalId("AQI"), CredentialIdCodec.canonicalId("AQI="))
    }

    @Test fun domainsCompareWithoutCaseOrTrailingDot() {
        assertTrue(DomainNormalizer.sameDomain("Example.COM.", "example.com"))
        // Two missing domains do not count as the same domain.
        assertFalse(DomainNormalizer.sameDomain(null, null))
    }
}
