/*
 * Exercises CryptoManager's master-password lifecycle on the Robolectric application context.
 * Setting a password unlocks encryption, CryptoManager.clearKeys locks it, and
 * verifyMasterPassword unlocks it again only for the right password. Key state is held outside the
 * instance, so each test starts locked. Further cases cover a password change that keeps old
 * ciphertext readable, PIN checks, and SessionLock followed by the device-key path through
 * checkAccess.
 */
package crypto2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CryptoManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val crypto = CryptoManager(context)

    /**
     * clearKeys is called on the class rather than the instance, yet crypto.isLocked reflects it,
     * so one test's unlock would carry into the next without this reset.
     */
    @Before fun lock() = CryptoManager.clearKeys()

    @Test fun masterPasswordUnlocksDataAndAWrongOneIsRefused() {
        crypto.setMasterPassword("correct horse")
        val stored = crypto.encryptData("s3cret")
        assertTrue(crypto.isEncrypted(stored))
        assertEquals("s3cret", crypto.decryptData(stored))
        // Input that is not this manager's ciphertext is returned unchanged rather than failing.
        assertEquals("plain text", crypto.decryptDataIfMonicaCiphertext("plain text"))

        CryptoManager.clearKeys()
        assertTrue(crypto.isLocked)
        assertTrue(runCatching { crypto.decryptData(stored) }.isFailure)
        assertFalse(crypto.verifyMasterPassword("wrong horse"))
        // A rejected password leaves the keys cleared.
        assertTrue(crypto.isLocked)
        assertTrue(crypto.verifyMasterPassword("correct horse"))
        assertEquals("s3cret", crypto.decryptDataIfMonicaCiphertext(stored))
    }

    @Test fun changedMasterPasswordKeepsDataReadable() {
        crypto.setMasterPassword("old one")
        val stored = crypto.encrypt("note")
        crypto.setMasterPassword("new one")
        CryptoManager.clearKeys()
        assertFalse(crypto.verifyMasterPassword("old one"))
        assertTrue(crypto.verifyMasterPassword("new one"))
        assertEquals("note", crypto.decrypt(stored))
    }

    @Test fun pinIsChecked() {
        crypto.setPin("2468")
        assertTrue(crypto.verifyPin("2468"))
        assertFalse(crypto.verifyPin("1357"))
    }

    @Test fun sessionLockClearsKeysAndTheDeviceWrapperRestoresThem() {
        crypto.setMasterPassword("pw")
        val legacy = crypto.encryptLegacy("card")
        crypto.startSession(5)
        SessionLock.lock()
        assertTrue(crypto.isLocked)
        // legacy values are under the device key alone
        assertEquals("card", crypto.decrypt(legacy))
        assertEquals(CryptoManager.AccessResult.ACCESSIBLE, crypto.checkAccess(context, 5))
        assertTrue(crypto.isUnlocked())
    }
}
