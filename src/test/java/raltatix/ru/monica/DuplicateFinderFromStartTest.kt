/*
 * Checks that the Duplicate finder, reached through the Settings search, groups entries that share
 * a password and leaves out entries that don't. The test empties the database and inserts two
 * identical "Mail" entries and one "Bank" entry with a different password. Only then does it
 * create the master password and navigate to the finder. It expects the "2 duplicates" label,
 * exactly two "Mail" nodes and no "Bank" node.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class DuplicateFinderFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun twoEntriesSharingAPasswordAreGroupedFromSettings() {
        // Empties every table so rows from other runs don't add to the counts. clearAllTables runs
        // on the IO dispatcher because Room rejects that call on the main thread.
        PasswordDatabase.getDatabase(rule.activity).let { runBlocking(Dispatchers.IO) { it.clearAllTables() } }
        runBlocking {
            val dao = PasswordDatabase.getDatabase(rule.activity).passwordEntryDao()
            // The two "Mail" entries match in title, username and password, and "Bank" differs in
            // password.
            dao.insert(PasswordEntry(title = "Mail", username = "me", password = "hunter2"))
            dao.insert(PasswordEntry(title = "Mail", username = "me", password = "hunter2"))
            dao.insert(PasswordEntry(title = "Bank", username = "me", password = "other"))
        }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        // The "Page adjustment" text marks that the Settings page has loaded before the search
        // field is used.
        waitFor("Page adjustment")
        rule.onNode(hasSetTextAction()).performTextReplacement("Duplicate")
        waitFor("Duplicate finder")
        rule.onNode(hasText("Duplicate finder") and !hasSetTextAction()).performClick()
        waitFor("2 duplicates")
        // Exactly two "Mail" nodes must be shown, one for each duplicate, and no "Bank" node.
        assertEquals(2, rule.onAllNodes(hasText("Mail")).fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodes(hasText("Bank")).fetchSemanticsNodes().size)
    }
}
