/*
 * Drives MainActivity under Robolectric through first-run master-password setup and then through
 * the password form, the local vault manager and the trash settings. Each test checks what the
 * flow leaves on screen or in storage. Each test begins with firstRun, which fills one text field
 * twice (the password, then its confirmation) before the main tabs appear. The @Before hook first
 * empties the Room database so no entry or trash item carries over. waitFor and rule.waitUntil
 * poll the semantics tree because saves and navigation finish asynchronously, and a click made
 * before its node exists fails with no matching node.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.vault2.trashSettingsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class PasswordFormFromStartTest {
    /**
     * Launches MainActivity for each test and gives both the activity, for database and
     * string-resource lookups, and the Compose finders used below.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to 10 s until a node with the text exists, or, with present = false, until none
     * does; on expiry waitUntil throws and the test fails.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * Only nodes that accept text input and also carry the label text match, so a button or
     * heading with the same word is never taken; onNode fails if two fields match.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    // Entries, the trash among them, stay in the database from test to test.
    @Before fun emptyDatabase() = PasswordDatabase.getDatabase(rule.activity).let { runBlocking(Dispatchers.IO) { it.clearAllTables() } }

    /**
     * Both setup steps show a single text field, so hasSetTextAction finds it without a label;
     * performTextReplacement overwrites whatever it holds, and both steps get the same value so
     * the confirmation matches.
     */
    private fun firstRun() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
    }

    /**
     * Saves an entry with one custom field (name PIN, value 4321) and then opens its detail to
     * find both. performScrollTo is needed because Add field and the new rows can lie below the
     * visible part of the form.
     */
    @Test fun aCustomFieldSavedWithAnEntryShowsOnItsDetail() {
        firstRun()
        waitFor("Passwords")
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Search passwords")
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        field("Title").performTextInput("Mail")
        field("Password").performTextInput("old-pass")
        rule.onNodeWithText("Add field").performScrollTo().performClick()
        field("Field name").performScrollTo().performTextInput("PIN")
        field("Value").performScrollTo().performTextInput("4321")
        rule.onNodeWithText("Save").performClick()
        // The search hint reappearing shows the form has closed; the saved title is then waited
        // for separately because the list fills in afterwards.
        waitFor("Search passwords")
        waitFor("Mail")

        // Index 0 takes the first match, so the click still works if the title text occurs on more
        // than one node.
        rule.onAllNodesWithText("Mail")[0].performClick()
        waitFor("PIN")
        rule.onNodeWithText("4321").assertExists()
    }

    /**
     * The entry is inserted into the database before setup, so it is already listed afterwards.
     * Replacing its password in the edit form must leave both values on the detail: after Show
     * password, new-pass and old-pass are both expected.
     */
    @Test fun anEditedPasswordGoesToTheHistory() {
        runBlocking { PasswordDatabase.getDatabase(rule.activity).passwordEntryDao().insert(PasswordEntry(title = "Mail", password = "old-pass")) }
        firstRun()
        waitFor("Passwords")
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Mail")
        rule.onAllNodesWithText("Mail")[0].performClick()
        // The detail loads asynchronously; clicking Edit before its icon is in the tree would
        // throw.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Edit")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Edit").performClick()
        // The edit form is ready once an editable field holds the current title.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText("Mail")).fetchSemanticsNodes().isNotEmpty() }
        field("Password").performTextReplacement("new-pass")
        rule.onNodeWithText("Save").performClick()
        // The form's heading disappearing marks the return from the edit form to the detail.
        waitFor("Edit password", present = false)
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Show password")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Show password").performClick()
        waitFor("new-pass")
        rule.onNodeWithText("old-pass").assertExists()
    }

    /**
     * Waits up to 60 s rather than 10, then scrolls the node into view before tapping, so rows far
     * down a list can be reached; onNodeWithText fails if the text is on more than one node.
     */
    private fun click(text: String) {
        rule.waitUntil(60_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** Settings -> Local keychain (the local vaults' manager), then a tap on each of [texts]. */
    private fun openLocalVaults(vararg texts: String) {
        // The selectable condition picks the tab out from other "Settings" text; its screen has a
        // search field, and typing the row name narrows the list to that row.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Local keychain")
        // The search field now also holds the text, so it is excluded to hit the row itself.
        rule.onNode(hasText("Local keychain") and !hasSetTextAction()).performClick()
        // Each text is waited for and tapped in order, so callers pass the path through the
        // screens that follow Local keychain.
        texts.forEach(::click)
    }

    /**
     * OnBackPressedDispatcher is main-thread only, so the back press is posted to the UI thread as
     * a system back would be.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Creates local vault Garden, saves a password with Garden as its target, then expects the
     * entry in Garden's commit history. Labels are read from resources so they match the text the
     * activity shows.
     */
    @Test fun aPasswordSavedWithALocalVaultAsItsTargetIsListedByTheVaultsManager() {
        val activity = rule.activity
        firstRun()
        waitFor("Passwords")
        openLocalVaults(activity.getString(R.string.mdbx_storage_local), activity.getString(R.string.mdbx_create_vault))
        field(activity.getString(R.string.mdbx_vault_name)).performTextInput("Garden")
        field(activity.getString(R.string.master_password)).performTextInput("pw")
        field(activity.getString(R.string.confirm_password)).performTextInput("pw")
        // Substring matching finds the preset option whose text contains the label among other
        // words.
        rule.onNodeWithText(Argon2Preset.SKY.label, substring = true).performScrollTo().performClick()
        click(activity.getString(R.string.mdbxLocalCreateButton))
        // The creation form has closed once no text field is left on screen; up to 60 s is allowed
        // for the create step.
        rule.waitUntil(60_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitFor("Garden")
        // Two back presses lead back to the screen with the tab bar, where the Passwords tab can
        // be selected.
        back()
        back()

        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        field("Title").performTextInput("Greenhouse")
        field("Password").performTextInput("g1")
        // The target chooser's text starts with "Target:"; after Garden is picked it reads
        // "Target: Garden", which is waited for before saving.
        rule.onNodeWithText("Target:", substring = true).performClick()
        click("Garden")
        waitFor("Target: Garden")
        rule.onNodeWithText("Save").performClick()
        // The selectable Settings tab reappearing shows the form has closed and the main screen is
        // back.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("Settings") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }

        // The saved title showing in Garden's commit history shows the entry was written to that
        // vault.
        openLocalVaults(activity.getString(R.string.mdbx_storage_local), "Garden", activity.getString(R.string.mdbx_commit_history))
        waitFor("Greenhouse")
    }

    /**
     * Sets trash auto-delete to 7 days in the dialog, waits until the stored setting reports 7,
     * then reopens the dialog and expects the 7 days option to be selected, read back from
     * storage.
     */
    @Test fun aTrashSettingsChangeIsKept() {
        firstRun()
        waitFor("Passwords")
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Trash")
        rule.onNode(hasText("Trash") and !hasSetTextAction()).performClick()
        waitFor("The trash is empty")
        rule.onNodeWithContentDescription("Trash settings").performClick()
        waitFor("7 days")
        rule.onNodeWithText("7 days").performClick()
        rule.onNodeWithText("OK").performClick()
        // first() reads the flow's current stored value; polling it makes sure the write has
        // landed before the dialog is reopened.
        rule.waitUntil(10_000) { runBlocking { rule.activity.trashSettingsFlow().first().autoDeleteDays } == 7 }
        rule.onNodeWithContentDescription("Trash settings").performClick()
        waitFor("7 days")
        rule.onNodeWithText("7 days").assertIsSelected()
    }
}
