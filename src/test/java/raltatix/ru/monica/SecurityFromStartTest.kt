/*
 * Seeds three entries, two of them sharing a password, then checks the security analysis counts
 * and that an edit made in the app appears on the timeline. The @Before hook clears the database
 * on the IO dispatcher, inserts the rows and runs first-run master-password setup, so both tests
 * start on the main tabs with the same data.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class SecurityFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * "Plus" is waited for as a sign that the settings screen is shown; the search then narrows to
     * the row, and the match that is not the search field is tapped.
     */
    private fun openFromSettings(row: String) {
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Plus")
        rule.onNode(hasSetTextAction()).performTextReplacement(row)
        rule.onNode(hasText(row) and !hasSetTextAction()).performClick()
    }

    @Before fun threeEntriesTwoSharingAPassword() {
        val db = PasswordDatabase.getDatabase(rule.activity)
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            val dao = db.passwordEntryDao()
            dao.insert(PasswordEntry(title = "Mail", username = "me", password = "hunter2"))
            dao.insert(PasswordEntry(title = "Shop", username = "me", password = "hunter2"))
            dao.insert(PasswordEntry(title = "Bank", username = "me", password = "other"))
        }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    /**
     * Mail and Shop share hunter2, so a "2" must show for the reused passwords.
     */
    @Test fun securityAnalysisReportsTheReusedPassword() {
        openFromSettings("Security analysis")
        waitFor("Reused passwords")
        waitFor("2")
        // Counts nodes reading "0" without checking which figure each belongs to; any other figure
        // turning zero or non-zero changes this count.
        assertEquals(2, rule.onAllNodesWithText("0").fetchSemanticsNodes().size)
    }

    /**
     * Renames Bank to "Bank work" in the edit form; the timeline must then show an UPDATE row
     * naming the title field, and the new title.
     */
    @Test fun editingAnEntryInTheAppAddsATimelineRow() {
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Bank")
        rule.onNodeWithText("Bank").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Edit")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Edit").performClick()
        // The edit form is ready once a text field holds the current title.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText("Bank")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction() and hasText("Bank")).performTextReplacement("Bank work")
        rule.onNodeWithText("Save").performClick()
        waitFor("Edit password", present = false)
        openFromSettings("Timeline")
        waitFor("UPDATE [\"title\"]")
        rule.onNodeWithText("Bank work").assertExists()
    }
}
