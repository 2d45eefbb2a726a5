/*
 * Drives passkey features through the full MainActivity, and also drives the passkey settings
 * screen on its own. The top-level helpers work on the database directly: storePasskey leaves
 * exactly one passkey, movedTo runs the main looper's pending work and reads a passkey's category,
 * and passkeyCount counts the rows. Each MainActivity test sets a master password if none exists
 * and seeds data. It then locks the session and recreates the activity so that the activity starts
 * at the unlock screen. The tests cover deleting, moving and copying to a category from the list,
 * moving from the detail, and binding to a password entry.
 */
package app.ui.screens

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ApplicationProvider
import app.vault2.PasskeyViewModel
import crypto2.CryptoManager
import crypto2.SessionLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.MainActivity
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.PasskeyBindingCodec

private fun storePasskey(): Long = runBlocking(Dispatchers.IO) {
    val dao = PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext()).passkeyDao()
    // All passkeys are removed first, so the one inserted below is the only row and counts can be
    // compared exactly. The insert's result is the id this function returns.
    dao.deleteAllPasskeys()
    // As PasskeyCreateActivity stores a created passkey.
    dao.insertPasskey(
        PasskeyEntry(credentialId = "Y3JlZA", rpId = "example.com", rpName = "Example", userId = "dXNlcg", userName = "alice", userDisplayName = "Alice")
    )
}

/** The passkey's category once the main looper ran the transfer the screen started. */
private fun movedTo(passkeyId: Long): Long? {
    shadowOf(Looper.getMainLooper()).idle()
    return runBlocking(Dispatchers.IO) {
        // The result is null both when the passkey has no category and when it no longer exists.
        PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext()).passkeyDao().getPasskeyById(passkeyId)?.categoryId
    }
}

private fun passkeyCount() = runBlocking(Dispatchers.IO) {
    PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext()).passkeyDao().countAllPasskeys()
}

@RunWith(RobolectricTestRunner::class)
class PasskeyScreensTest {
    /**
     * The rule launches MainActivity itself, so the activity exists before any test body runs.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun unlockAndOpenThePasskeysTab() {
        // Locking and then recreating the activity makes it start again at the unlock prompt, so
        // data stored before this call is already in the database when the screens come up.
        SessionLock.lock()
        rule.activityRule.scenario.recreate()
        waitFor("Enter your master password")
        // The unlock prompt is expected to hold a single text field, and the password has to match
        // the one the tests set.
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Unlock").performClick()
        waitFor("Passwords")
        rule.onNodeWithText("Passkeys").performClick()
        waitFor("example.com")
    }

    private fun unlockAndOpenThePasskey() {
        unlockAndOpenThePasskeysTab()
        // Tapping the user name opens the passkey's detail.
        rule.onNodeWithText("alice").performClick()
    }

    @Test fun passkeysTabListsShowsAndDeletesAStoredPasskey() {
        // The password is set only when none is set yet.
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        storePasskey()
        unlockAndOpenThePasskey()
        waitFor("Alice")
        rule.onNodeWithText("Example").assertExists()
        rule.onNodeWithText("example.com").assertExists()
        rule.onNodeWithText("alice").assertExists()
        // The icon opens a confirmation, and the Delete button in it removes the passkey.
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor("No passkeys yet")
        assertEquals(0, passkeyCount())
    }

    /** Stores a passkey and a category, then selects the passkey in the list and sends it there through [action]. */
    private fun sendAPasskeyFromTheList(action: String, category: String): Pair<Long, Long> {
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        val passkeyId = storePasskey()
        val database = PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // insertCategory returns the new row id, which the tests compare against the passkey's
        // categoryId.
        val categoryId = runBlocking(Dispatchers.IO) { database.categoryDao().insertCategory(Category(name = category)) }
        unlockAndOpenThePasskeysTab()
        // A long press selects the passkey, which shows the batch actions that are looked up by
        // content description.
        rule.onNodeWithText("example.com").performTouchInput { longClick() }
        rule.onNodeWithContentDescription(action).performClick()
        waitFor(category)
        rule.onNodeWithText(category).performClick()
        return passkeyId to categoryId
    }

    @Test fun passkeysSelectedInTheListAreMovedToACategory() {
        // "List" is the content description of the move action.
        val (passkeyId, categoryId) = sendAPasskeyFromTheList("List", "Travel keys")
        rule.waitUntil(30_000) { movedTo(passkeyId) == categoryId }
        // Moving must not create a second passkey.
        assertEquals(1, passkeyCount())
    }

    @Test fun passkeysSelectedInTheListAreCopiedToACategory() {
        val (passkeyId, categoryId) = sendAPasskeyFromTheList("Copy to category", "Copied keys")
        val database = PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // The wait ends on either outcome, a wrongly moved original or a new copy, so the
        // assertions below report which one happened.
        rule.waitUntil(30_000) { movedTo(passkeyId) != null || passkeyCount() == 2 }
        assertEquals("the original stays where it was", null, movedTo(passkeyId))
        // null is keyed as 0 when sorting, so with a positive category id the list reads [null,
        // categoryId]: the original without a category, then the copy in it.
        assertEquals(listOf(null, categoryId), runBlocking(Dispatchers.IO) { database.passkeyDao().getAllPasskeysOrdered().map { it.categoryId }.sortedBy { it ?: 0 } })
    }

    @Test fun aPasskeyIsMovedToACategoryFromItsDetail() {
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        val passkeyId = storePasskey()
        val database = PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        val categoryId = runBlocking(Dispatchers.IO) { database.categoryDao().insertCategory(Category(name = "Work keys")) }
        unlockAndOpenThePasskey()
        waitFor("Move to category")
        // The detail's action is scrolled into view first because it may sit below the fold.
        rule.onNodeWithText("Move to category").performScrollTo().performClick()
        waitFor("Work keys")
        rule.onNodeWithText("Work keys").performClick()
        rule.waitUntil(30_000) { movedTo(passkeyId) == categoryId }
    }

    @Test fun bindingAPasskeyToAPasswordEntryIsStoredAndShownOnBothSides() {
        CryptoManager(rule.activity).apply { if (!isMasterPasswordSet()) setMasterPassword("secret1") }
        val passkeyId = storePasskey()
        val database = PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        val entryId = runBlocking(Dispatchers.IO) { database.passwordEntryDao().insert(PasswordEntry(title = "Example login", username = "alice@example.com")) }
        unlockAndOpenThePasskey()
        waitFor("Bind to password")
        rule.onNodeWithText("Bind to password").performScrollTo().performClick()
        waitFor("Example login")
        rule.onNodeWithText("Example login").performClick()
        waitFor("Example login")
        // The passkey side holds the entry's id.
        rule.waitUntil(30_000) { runBlocking(Dispatchers.IO) { database.passkeyDao().getPasskeyById(passkeyId)?.boundPasswordId } == entryId }
        val bindings = runBlocking(Dispatchers.IO) { database.passwordEntryDao().findById(entryId)!!.passkeyBindings }
        // The entry side keeps encoded bindings; decoding them has to yield the stored passkey's
        // credential id.
        assertEquals(listOf("Y3JlZA"), PasskeyBindingCodec.decode(bindings).map { it.credentialId })

        // Back leaves the detail, then the Passwords tab opens the entry, whose page lists the
        // bound passkey as rp id and user name.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Example login")
        rule.onNodeWithText("Example login").performClick()
        waitFor("example.com (alice)")
    }
}

/**
 * Shows PasskeySettingsScreen alone in a plain ComponentActivity, with its own view model, to
 * check the delete-all confirmation and the manage callback.
 */
@RunWith(RobolectricTestRunner::class)
class PasskeySettingsScreenTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The registration runs when the chain is applied, before the compose rule's statement
     * launches the activity, and the base statement is returned unchanged.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(rule)

    @Test fun deleteAllAsksFirstThenRemovesEveryPasskey() {
        storePasskey()
        var managed = false
        rule.setContent {
            // The trailing lambda is the manage callback, recorded in managed.
            PasskeySettingsScreen(PasskeyViewModel(ApplicationProvider.getApplicationContext<Application>()), {}) { managed = true }
        }
        rule.onNodeWithText("Delete all passkeys").performScrollTo().performClick()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel leaves the passkey in place.
        assertEquals(1, passkeyCount())
        rule.onNodeWithText("Delete all passkeys").performScrollTo().performClick()
        rule.onNodeWithText("Delete").performClick()
        // Confirming deletes every passkey; the wait covers the asynchronous removal.
        rule.waitUntil(30_000) { passkeyCount() == 0 }
        rule.onNodeWithText("Manage passkeys").performScrollTo().performClick()
        assertEquals(true, managed)
    }
}
