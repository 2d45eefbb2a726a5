/*
 * Tests AuthService's login flows against a MiveraServer stub. register sets up an account with
 * KDF_TYPE_PBKDF2 at 5000 iterations and returns the raw account key. Each successful login must
 * hand that key back, recovered by decrypting encryptedSymmetricKey with symmetricKeyHex. Cases
 * cover a plain password login, a wrong password, the email two-factor path and a login from a
 * saved login key.
 */
package mivera.sync

import crypto.CipherString
import crypto.KeyMaterial
import kotlinx.coroutines.runBlocking
import mivera.api.ClientOptions
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mivera.MiveraServer
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
class AuthServiceTest {
    private val server = MiveraServer().start()

    @After fun stop() = server.close()

    /**
     * Registers the account as the client does: the login hash and the account key under the
     * stretched master key come from the app's own crypto. Returns the account key.
     */
    private fun register(email: String, password: String, emailTwoFactor: Boolean = false): ByteArray {
        val params = KdfParamsFactory.create(KdfParamsFactory.KDF_TYPE_PBKDF2, 5000, null, null)
        val hashed = LoginKeyFactory.hashPassword(email, password, params)
        val accountKey = ByteArray(64).also { SecureRandom().nextBytes(it) }
        val stretched = KeyMaterial.SymmetricKey.fromBytes(hashed.stretchedMasterKey.hexToBytes())
        server.register(email, hashed.loginHash, CipherString.encrypt(accountKey, stretched), kdfIterations = 5000, emailTwoFactor = emailTwoFactor)
        return accountKey
    }

    /**
     * Decrypts the returned account key with the returned key hex, so a match with the registered
     * bytes means the chain from password to account key worked.
     */
    private fun AuthResult.Success.accountKey(): ByteArray =
        SymmetricCryptoKeyFactory.decryptSymmetricKey(encryptedSymmetricKey, symmetricKeyHex).toBytes()

    @Test fun passwordLoginGivesTokensAndTheAccountKey() = runBlocking {
        // The account is registered with a mixed-case email but logged in with lowercase, so login
        // must succeed regardless of the email's case.
        val accountKey = register("Alice@Example.org", "correct horse")
        val result = AuthService().login("alice@example.org", "correct horse", server.url, "desktop", ClientOptions())
        val success = result.getOrThrow() as AuthResult.Success
        assertTrue(success.accessToken.isNotBlank() && !success.refreshToken.isNullOrBlank())
        assertArrayEquals(accountKey, success.accountKey())
    }

    @Test fun wrongPasswordFailsWithTheServersReply() = runBlocking {
        register("bob@example.org", "right")
        val result = AuthService().login("bob@example.org", "wrong", server.url, "desktop", ClientOptions())
        val message = result.exceptionOrNull()?.message.orEmpty()
        // The failure message must start with "Login failed" and contain status 400, and the
        // message is also passed as the assertion text.
        assertTrue(message, message.startsWith("Login failed") && message.contains("400"))
    }

    @Test fun emailTwoStepAsksForTheCodeAndLogsInWithIt() = runBlocking {
        val accountKey = register("carol@example.org", "pw", emailTwoFactor = true)
        val service = AuthService()
        val challenge = service.login("carol@example.org", "pw", server.url, "desktop", ClientOptions()).getOrThrow()
            as AuthResult.TwoFactorRequired
        // The stub offers only provider "1", the one that the email code below uses.
        assertEquals(listOf("1"), challenge.twoFactorProviders)
        service.sendTwoFactorEmail(challenge, server.url, null).getOrThrow()
        val code = server.account("carol@example.org")!!.emailCode!!
        // A wrong code gives a failed Result, and the same challenge then succeeds with the real
        // code.
        val wrong = service.submitTwoFactor(challenge, server.url, "000000", provider = 1, options = ClientOptions())
        assertTrue(wrong.isFailure)
        val success = service.submitTwoFactor(challenge, server.url, code, provider = 1, options = ClientOptions())
            .getOrThrow() as AuthResult.Success
        assertArrayEquals(accountKey, success.accountKey())
    }

    @Test fun savedLoginKeySendsTheLoginHashNotTheKey() = runBlocking {
        register("dave@example.org", "pw", emailTwoFactor = true)
        val hashed = LoginKeyFactory.hashPassword("dave@example.org", "pw", KdfParamsFactory.create(KdfParamsFactory.KDF_TYPE_PBKDF2, 5000, null, null))
        // Builds the saved login key from the master key hex followed by the same number of
        // leading characters of the stretched key hex.
        val loginKeyHex = hashed.masterKey + hashed.stretchedMasterKey.take(hashed.masterKey.length)
        val result = AuthService().login("dave@example.org", "pw", server.url, "desktop", ClientOptions(), loginKeyHex = loginKeyHex)
        val challenge = result.getOrNull() as? AuthResult.TwoFactorRequired
        // The two-factor challenge exposes the password hash that was sent, and it must equal the
        // login hash rather than the saved key.
        assertEquals(hashed.loginHash, challenge?.passwordHash)
    }
}
