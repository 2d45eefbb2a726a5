package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import crypto2.CryptoManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesTabTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aNoteWithTagsAddedFromTheNotesTabIsListedAndItsDetailShowsTheTags() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Notes")
        rule.onNodeWithText("Notes").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("Content")
        rule.onNodeWithText("Title").performTextInput("Shopping")
        rule.onNodeWithText("Content").performTextInput("Buy milk")
        rule.onNodeWithText("Tags").performTextInput("home, weekly")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("Search")
        rule.onNodeWithText("Buy milk").assertExists()
        rule.onNodeWithText("Shopping").performClick()
        waitFor("weekly")
        rule.onNodeWithText("home").assertExists()
    }
}
