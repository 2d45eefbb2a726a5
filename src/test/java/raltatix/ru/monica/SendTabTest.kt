/*
 * Creates a text send in the Send tab against a local MiveraServer stub, then checks both the list
 * and what the server stored. An account is registered on the stub with a login hash and an
 * account key encrypted under the stretched master key. Login then goes through MiveraRepository
 * directly before the UI is driven. The stub starts when the test instance is built and is closed
 * after the test.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import crypto.CipherString
import crypto.KeyMaterial
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import mivera.repository.MiveraRepository
import mivera.sync.KdfParamsFactory
import mivera.sync.LoginKeyFactory
import mivera.sync.hexToBytes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mivera.MiveraServer
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
class SendTabTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server.
     */
    private val server = MiveraServer().start()

    @After fun stop() = server.close()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aSendCreatedInTheSendTabIsListedAndHeldByTheServer() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        // hashPassword derives the login hash and the stretched master key from email, password
        // and KDF parameters; the iteration count matches the one passed to register, so login
        // derives the same values.
        val hashed = LoginKeyFactory.hashPassword("ann@example.org", "pw", KdfParamsFactory.create(0, 5000, null, null))
        // A random 64-byte account key, stored on the server encrypted under the stretched key.
        val accountKey = ByteArray(64).also { SecureRandom().nextBytes(it) }
        val stretched = KeyMaterial.SymmetricKey.fromBytes(hashed.stretchedMasterKey.hexToBytes())
        server.register("ann@example.org", hashed.loginHash, CipherString.encrypt(accountKey, stretched), kdfIterations = 5000)
        val login = runBlocking { MiveraRepository.getInstance(rule.activity).login("ann@example.org", "pw", server.url) }
        // Login must succeed before the UI steps, since the send is uploaded for this account.
        assertTrue(login is MiveraRepository.LoginResult.Success)

        rule.onNodeWithText("Send").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Add")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Name").performTextInput("Wifi")
        rule.onNodeWithText("Text to share").performTextInput("guest / 1234")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // Waits up to 30 s for the upload to reach the stub's account.
        rule.waitUntil(30_000) { server.account("ann@example.org")!!.sends.isNotEmpty() }
        waitFor("guest / 1234")

        // The form's input being gone shows the screen went back to the list showing the saved
        // text.
        rule.onNodeWithText("Text to share").assertDoesNotExist()
        val stored = server.account("ann@example.org")!!.sends.values.single()
        // The stored send's key must decrypt under the account key to 64 bytes, which shows it was
        // encrypted with that key.
        assertEquals(64, CipherString.decrypt(stored["key"]!!.jsonPrimitive.content, KeyMaterial.SymmetricKey.fromBytes(accountKey)).size)
    }
}
