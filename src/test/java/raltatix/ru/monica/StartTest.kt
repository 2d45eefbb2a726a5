/*
 * Checks MainActivity's master-password flows end to end. These are first-run creation, lock and
 * unlock, refusal of empty or wrong input, auto-lock after time away, reset through security
 * questions, and the return to an open entry after the key is lost. Tests that imitate a new
 * process set the password through CryptoManager when none is stored. They then drop the in-memory
 * key with SessionLock.lock or CryptoManager.clearKeys before recreating the activity.
 * CryptoManager.verifyMasterPassword confirms which password ends up stored.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import crypto2.CryptoManager
import crypto2.SessionLock
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Replaces the text of the one text field on screen. The lookup fails when more than one field
     * matches.
     */
    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    @Test fun firstRunSetsTheMasterPasswordAndOpensTheTabs() {
        waitFor("Create a master password to protect your data")
        type("secret1")
        rule.onNodeWithText("Next").performClick()
        type("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        // Each of the other five tab labels must be present once Passwords shows.
        listOf("Authenticator", "Cards", "Notes", "Passkeys", "Settings").forEach { rule.onNodeWithText(it).assertExists() }
        // The UI flow must have stored secret1 as the master password.
        check(CryptoManager(rule.activity).verifyMasterPassword("secret1"))
    }

    @Test fun theLockActionOfTheMainScreenAsksForThePassword() {
        waitFor("Create a master password to protect your data")
        type("secret1")
        rule.onNodeWithText("Next").performClick()
        type("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        // The Lock action returns to the unlock screen without a recreation.
        rule.onNodeWithContentDescription("Lock").performClick()
        waitFor("Enter your master password")
        type("secret1")
        rule.onNodeWithText("Unlock").performClick()
        waitFor("Passwords")
    }

    @Test fun restartAsksForThePasswordAndRefusesWrongOrEmptyOnes() {
        // Sets secret1 only when no master password exists, so the first-run screens are skipped.
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        // A new process has no key in memory.
        SessionLock.lock()
        rule.activityRule.scenario.recreate()
        waitFor("Enter your master password")
        // With an empty field Unlock is disabled, and that is how an empty password is refused.
        rule.onNodeWithText("Unlock").assertIsNotEnabled()
        type("wrong")
        rule.onNodeWithText("Unlock").performClick()
        // A wrong password keeps the lock screen and shows the error text.
        rule.onNodeWithText("Wrong password").assertExists()
        type("secret1")
        rule.onNodeWithText("Unlock").performClick()
        waitFor("Passwords")
        // Auto-lock: back after the auto-lock time, the main screen is left for the lock screen.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // Six minutes pass on the Robolectric clock while paused. The test expects this to exceed
        // the auto-lock time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        // Resuming after that time must bring back the lock screen.
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitFor("Enter your master password")
    }

    @Test fun securityQuestionsSetInSettingsResetAForgottenPassword() {
        waitFor("Create a master password to protect your data")
        type("secret1")
        rule.onNodeWithText("Next").performClick()
        type("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        // The search narrows the settings list. The click excludes the search field, which holds
        // the same text.
        type("Security questions")
        rule.onNode(hasText("Security questions") and !hasSetTextAction()).performClick()
        waitFor("Choose a question")
        // Each of the two question dropdowns gets a different question, the second after scrolling
        // it into view, and the answers follow in the same order.
        rule.onAllNodes(hasText("Choose a question"))[0].performClick()
        rule.onNodeWithText("What was the name of your first pet?").performClick()
        rule.onAllNodes(hasText("Choose a question"))[1].performScrollTo().performClick()
        rule.onNodeWithText("In which city were you born?").performClick()
        rule.onAllNodes(hasText("Answer") and hasSetTextAction())[0].performScrollTo().performTextInput("Rex")
        rule.onAllNodes(hasText("Answer") and hasSetTextAction())[1].performScrollTo().performTextInput("Oslo")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("Passwords")

        rule.onNodeWithContentDescription("Lock").performClick()
        waitFor("Enter your master password")
        rule.onNodeWithText("Forgot password?").performClick()
        // The reset screen has loaded once the second saved question shows.
        waitFor("In which city were you born?")
        // The answers differ from the saved Rex and Oslo in case and by a trailing space. The test
        // expects rex and Oslo-with-space to be accepted.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("rex")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Oslo ")
        rule.onNodeWithText("Continue").performScrollTo().performClick()
        waitFor("New password")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("secret2")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("secret2")
        rule.onNodeWithText("Change password").performScrollTo().performClick()
        waitFor("Passwords")
        // After the reset the stored master password is secret2.
        check(CryptoManager(rule.activity).verifyMasterPassword("secret2"))
    }

    @Test fun aStartAfterTheProcessDiedShowsTheLockScreenAndUnlockingReturnsToTheEntry() {
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        SessionLock.lock()
        rule.activityRule.scenario.recreate()
        waitFor("Enter your master password")
        type("secret1")
        rule.onNodeWithText("Unlock").performClick()
        waitFor("Passwords")
        // Inserts the entry straight into the database, with its password encrypted under the
        // current key.
        runBlocking {
            PasswordDatabase.getDatabase(rule.activity).passwordEntryDao()
                .insert(PasswordEntry(title = "Process death", password = CryptoManager(rule.activity).encryptData("plain-pw")))
        }
        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
        waitFor("Process death")
        rule.onNodeWithText("Process death").performClick()
        // The Show password action marks the entry's detail screen as open.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Show password")).fetchSemanticsNodes().isNotEmpty() }

        // A new process: no key in memory, the activity comes back from its saved state.
        CryptoManager.clearKeys()
        // Recreation restores the saved navigation, so after unlocking the detail screen must come
        // back rather than the list.
        rule.activityRule.scenario.recreate()
        waitFor("Enter your master password")
        type("secret1")
        rule.onNodeWithText("Unlock").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Show password")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Show password").performClick()
        // The shown password proves that it decrypts with the key rebuilt from secret1.
        waitFor("plain-pw")
    }
}
