/*
 * Runs the basic entry lifecycle in MainActivity under Robolectric: first-run master-password
 * setup, adding an entry through the form, opening its detail and revealing the password, then
 * deleting it and seeing it leave the list. Each step waits on semantics text because navigation
 * and saves finish asynchronously.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordsFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * Matching both the label and the text-input action keeps buttons or headings with the same
     * word from being chosen.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test fun addAnEntryOpenItsDetailAndDeleteIt() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Search passwords")

        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        field("Title").performTextInput("Webmail")
        field("Username").performTextInput("ann")
        field("Password").performTextInput("s3cret")
        rule.onNodeWithText("Save").performClick()
        waitFor("Search passwords")
        waitFor("Webmail")

        rule.onNodeWithText("Webmail").performClick()
        waitFor("ann")
        // The reveal icon is waited for because the detail loads asynchronously; a click before it
        // exists finds no node.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Show password")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNodeWithText("s3cret").assertExists()
        // Deleting from the detail returns to the list, marked by the search hint, where Webmail
        // must no longer be shown.
        rule.onNodeWithContentDescription("Delete").performClick()
        waitFor("Search passwords")
        waitFor("Webmail", present = false)
    }
}
