/*
 * Covers the notes tab: writing a note with the toolbar and tags, editing it, and moving a note to
 * a category. The first test types a title and content and turns the line into a list item. It
 * then bolds a word by selecting it and checks the Markdown text in the list and again after an
 * edit. The second test empties the database and inserts a Work category and a note directly. It
 * then selects the note with a long press, confirms the move and checks the stored category id.
 * Both tests set the master password first.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesTabTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aNoteWrittenWithTheToolbarAndTagsIsListedAndAnEditIsKept() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Notes")
        rule.onNodeWithText("Notes").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("Content")
        rule.onNodeWithText("Title").performTextInput("Groceries")
        // The content starts as milk, and the List button below turns it into "- milk".
        rule.onNodeWithText("Content").performTextInput("milk")
        rule.onNodeWithContentDescription("List").performClick()
        // In "- milk" the range 2 to 6 covers exactly milk, so Bold wraps it and the text becomes
        // "- **milk**".
        rule.onNodeWithText("Content").performTextInputSelection(TextRange(2, 6))
        rule.onNodeWithContentDescription("Bold").performClick()
        // The tags are typed as one comma-separated string, and home and weekly later show as
        // separate nodes.
        rule.onNodeWithText("Tags").performTextInput("home, weekly")
        rule.onNodeWithContentDescription("Save").performClick()
        // Search shows once the editor has closed and the list is back.
        waitFor("Search")
        // The list shows the raw Markdown text of the content.
        rule.onNodeWithText("- **milk**").assertExists()
        rule.onNodeWithText("Groceries").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Edit")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Edit").performClick()
        waitFor("- **milk**")
        // In the editor the content field is found by its Markdown text, and its whole value is
        // replaced.
        rule.onNodeWithText("- **milk**").performTextReplacement("- **oat milk**")
        rule.onNodeWithContentDescription("Save").performClick()
        // After the save both tags and the edited content must still be shown.
        waitFor("weekly")
        rule.onNodeWithText("home").assertExists()
        rule.onNodeWithText("- **oat milk**").assertExists()
    }

    @Test fun aSelectedNoteMovesToTheCategoryConfirmedInTheMoveDialog() {
        val database = PasswordDatabase.getDatabase(rule.activity)
        val (workId, noteId) = runBlocking {
            // Room does not allow clearAllTables on the main thread, so it runs on Dispatchers.IO;
            // clearing first also removes rows left by other tests.
            withContext(Dispatchers.IO) { database.clearAllTables() }
            // Both inserts return row ids, which become workId and noteId. The note's itemData
            // JSON holds the content agenda, which the list shows.
            database.categoryDao().insertCategory(Category(name = "Work")) to
                database.secureItemDao().insert(SecureItem(itemType = EntryType.NOTE, title = "Minutes", itemData = "{\"content\":\"agenda\"}"))
        }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Notes")
        rule.onNodeWithText("Notes").performClick()
        waitFor("Minutes")
        rule.onNodeWithText("agenda").assertExists()
        // A long press starts selection mode, which reports 1 selected.
        rule.onNodeWithText("Minutes").performTouchInput { longClick() }
        waitFor("1 selected")
        rule.onNodeWithContentDescription("Move to category").performClick()
        waitFor("Work")
        rule.onNodeWithText("Work").performClick()
        waitFor("Move the selected items to Work?")
        rule.onNodeWithText("Confirm").performClick()
        // loadItemById can return null, and the safe call makes a missing note count as a failed
        // poll.
        rule.waitUntil(10_000) { runBlocking { database.secureItemDao().loadItemById(noteId)?.categoryId == workId } }
        // Waits for Search to show again before the tables are cleared.
        waitFor("Search")
        // The database outlives the test: its category would show in the next test's lists.
        runBlocking { withContext(Dispatchers.IO) { database.clearAllTables() } }
    }
}
