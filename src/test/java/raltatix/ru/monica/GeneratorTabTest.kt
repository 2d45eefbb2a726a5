/*
 * Drives the app through the generator tab from first launch. It creates a master password, sets a
 * length of 24 and generates a password. It then expects that exact password in the view model, on
 * screen, in the history repository's flow and on the history screen. Clearing the history must
 * then show the empty-state text.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.vault2.PasswordGeneratorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.HistoryRepository

@RunWith(RobolectricTestRunner::class)
class GeneratorTabTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls the semantics tree until at least one node carries the text; waitUntil fails the test
     * once ten seconds pass.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun generatingOnTheGeneratorTabShowsAPasswordOfTheSetLengthAndRecordsIt() {
        waitFor("Create a master password to protect your data")
        // Setup asks for the master password and then asks again after Next, so the one text field
        // is filled twice with the same value before Confirm.
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Generator")
        rule.onNodeWithText("Generator").performClick()
        waitFor("Length")
        // The node labelled Length is the editable field itself, so replacing its text sets the
        // length to 24.
        rule.onNodeWithText("Length").performTextReplacement("24")
        rule.onNodeWithText("Generate").performClick()
        // The view model is taken from the activity's ViewModelProvider, and its result flow is
        // read directly to get the exact generated string.
        val viewModel = ViewModelProvider(rule.activity)[PasswordGeneratorViewModel::class.java]
        rule.waitUntil(10_000) { viewModel.passwordResultFlow.value.isNotEmpty() }
        val password = viewModel.passwordResultFlow.value
        assertEquals(24, password.length)
        waitFor(password)
        val history = HistoryRepository(rule.activity)
        // A new repository on the activity is read on each poll; runBlocking takes the flow's
        // first emission, and the wait ends once any record holds the generated password.
        rule.waitUntil(10_000) { runBlocking { history.historyFlow.first() }.any { it.password == password } }

        // Opening the history must list the same password; clearing it must leave the empty-state
        // message.
        rule.onNodeWithContentDescription("Generation history").performClick()
        waitFor(password)
        rule.onNodeWithContentDescription("Clear history").performClick()
        waitFor("No generated passwords yet")
    }
}
