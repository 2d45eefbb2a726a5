/*
 * Drives the keyboard service the way the system does when a field in com.example.app gets focus.
 * RecordingConnection captures the text the keyboard commits. The vault holds a password entry
 * tied to that package and a TOTP item. In the unlocked test, tapping the entry's copy buttons and
 * the code item must commit the username, the decrypted password and a current code, in that
 * order. In the locked test, tapping Unlock starts ImeUnlockActivity, and entering the master
 * password there brings the entry list back in the keyboard.
 */
package raltatix.ru.monica.ime

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.InputType
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import crypto2.CryptoManager
import crypto2.SessionLock
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.TotpGenerator

/** Robolectric has no window manager to tie the keyboard's window context to its token. */
@Implements(className = "android.window.WindowContextController", isInAndroidSdk = false)
class ShadowWindowContextController {
    /**
     * A no-op replaces the real call, so attaching a token does not fail without a window manager.
     */
    @Implementation
    protected fun attachToWindowToken(token: IBinder) = Unit
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWindowContextController::class])
class MonicaInputMethodServiceTest {
    /**
     * The rule does not launch anything itself. It finds whatever Compose hierarchy the keyboard
     * or the unlock activity puts on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val crypto = CryptoManager(app)
    /**
     * The same TotpData is stored as the item's JSON and used to compute the expected codes, so
     * the test needs no fixed code value.
     */
    private val totp = TotpData(secret = "JBFHX9CSUMMI2IFV", accountName = "ann@example.com")

    /**
     * commitText only records the text and reports success, so the test can assert exactly what
     * was typed into the field.
     */
    private class RecordingConnection(view: View) : BaseInputConnection(view, true) {
        val committed = mutableListOf<String>()
        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            committed += text.toString()
            return true
        }
    }

    /**
     * The database is the shared singleton, so both tables are cleared before seeding. Without
     * this, leftover entries could add extra rows to the list.
     */
    private fun vaultWithEntries() = runBlocking {
        crypto.setMasterPassword("master pw")
        val db = PasswordDatabase.getDatabase(app)
        db.passwordEntryDao().clear()
        db.secureItemDao().deleteAll()
        // appPackageName matches the EditorInfo package set in startKeyboard, which is how this
        // entry ends up listed for the focused field.
        db.passwordEntryDao().insert(
            PasswordEntry(title = "Example", username = "ann", password = crypto.encryptData("s3cret"), appPackageName = "com.example.app")
        )
        db.secureItemDao().insert(SecureItem(itemType = EntryType.TOTP, title = "Example code", itemData = Json.encodeToString(totp)))
    }

    /** What the system does when a field of com.example.app gets focus. */
    private fun startKeyboard(): RecordingConnection {
        // The service is built and created before its input method interface is requested.
        val service = Robolectric.buildService(MonicaInputMethodService::class.java).create().get()
        val connection = RecordingConnection(View(app))
        val ime = service.onCreateInputMethodInterface() as InputMethod
        // attachToken reaches WindowContextController, which is why the test class registers the
        // shadow.
        ime.attachToken(Binder())
        ime.startInput(connection, EditorInfo().apply {
            packageName = "com.example.app"
            inputType = InputType.TYPE_CLASS_TEXT
        })
        ime.showSoftInput(0, null)
        return connection
    }

    /**
     * This waits up to 30 s, since the list is filled asynchronously.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun unlockedKeyboardListsTheAppsEntryAndTypesCredentialsAndCodes() {
        vaultWithEntries()
        // An active session makes the keyboard show entries right away instead of an unlock
        // prompt.
        crypto.startSession(5)
        val connection = startKeyboard()

        waitForText("Example")
        compose.onNodeWithText("Copy username").performClick()
        compose.onNodeWithText("Copy password").performClick()
        // Order matters: the username is committed first, then the password decrypted from its
        // stored ciphertext.
        assertEquals(listOf("ann", "s3cret"), connection.committed)

        compose.onNodeWithContentDescription("Authenticator").performClick()
        // The code is computed before and after the tap, and either one passes, so crossing a
        // period boundary during the tap does not fail the test.
        val before = TotpGenerator.generateOtp(totp)
        compose.onNodeWithText("Example code").performClick()
        assertTrue(connection.committed.last() in setOf(before, TotpGenerator.generateOtp(totp)))
    }

    @Test fun lockedKeyboardStartsTheUnlockActivityWhoseResultShowsTheList() {
        vaultWithEntries()
        // Clearing the keys and locking the session leaves the vault locked for the keyboard.
        CryptoManager.clearKeys()
        SessionLock.lock()
        startKeyboard()

        compose.onNodeWithContentDescription("Passwords").performClick()
        compose.onNodeWithText("Unlock").performClick()
        // The shadow application records started activities; this pops the intent that the Unlock
        // tap sent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImeUnlockActivity::class.java.name, started.component?.className)

        // The recorded intent is replayed into a real activity, and setup drives it to the resumed
        // state.
        Robolectric.buildActivity(ImeUnlockActivity::class.java, started).setup()
        waitForText("Password")
        compose.onNodeWithText("Password").performTextInput("master pw")
        // The IME action submits the password without a separate button press.
        compose.onNodeWithText("Password").performImeAction()
        // "Copy username" showing again proves that the unlock result made its way back to the
        // keyboard's list.
        waitForText("Copy username")
        assertTrue(crypto.isUnlocked())
    }
}
