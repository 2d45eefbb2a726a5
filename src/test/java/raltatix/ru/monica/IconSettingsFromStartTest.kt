/*
 * Checks that turning on icon cards and choosing the initial display mode in settings makes the
 * password list draw the website's initial. A row titled Mail is inserted, the master password is
 * created, and the settings search leads to icon settings. Each change is awaited on the settings
 * view model's state before the next one is made. The @After step deletes the row and stores the
 * icon options back as off and default icon, because the database and preference store outlive the
 * test in this JVM.
 */
package raltatix.ru.monica

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.vault2.SettingsViewModel
import database.CategoryPreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IconSettingsFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * present picks the outcome to wait for: true waits for the text to appear, false waits for it
     * to disappear.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * On each poll the Robolectric main looper is idled for 300 ms so posted work can run before
     * the condition is checked; the whole wait still ends at ten seconds.
     */
    private fun settle(done: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    @After fun resetIcons() = runBlocking {
        PasswordDatabase.getDatabase(rule.activity).passwordEntryDao().deleteByTitle("Mail")
        CategoryPreferencesRepository(rule.activity.applicationContext).run {
            updateIconCardsEnabled(false)
            updateIconDisplayMode(IconDisplayMode.DEFAULT_ICON)
        }
    }

    @Test fun iconCardsWithTheInitialModeShowTheWebsiteInitialInThePasswordList() {
        // The entry is inserted before the master password is set, so the list already holds it
        // when the Passwords tab opens.
        runBlocking { PasswordDatabase.getDatabase(rule.activity).passwordEntryDao().insert(PasswordEntry(title = "Mail", website = "https://example.org")) }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")

        // Requiring isSelectable picks the bottom navigation tab rather than any other node that
        // reads Settings.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Plus")
        // Typing into the settings search narrows the list, and the result is the node with the
        // matching text that is not the search field itself.
        rule.onNode(hasSetTextAction()).performTextReplacement("Icon")
        rule.onNode(hasText("Icon settings") and !hasSetTextAction()).performClick()
        waitFor("Show icons on cards")
        val settings = ViewModelProvider(rule.activity)[SettingsViewModel::class.java].settings
        // onNode needs exactly one match, so the icon cards switch must be the only toggleable
        // node on this screen.
        rule.onNode(isToggleable()).performClick()
        settle { settings.value.iconCardsEnabled }
        // The mode is chosen through a chooser opened by its current label, then the initial
        // option is picked.
        rule.onNodeWithText("Icon without a match").performClick()
        rule.onNodeWithText("Website or title initial").performClick()
        settle { settings.value.iconDisplayMode == IconDisplayMode.WEBSITE_OR_TITLE_INITIAL }

        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Passwords")
        // After going back two nodes can read Passwords, and onLast takes the last match.
        rule.onAllNodesWithText("Passwords").onLast().performClick()
        waitFor("Mail")
        rule.onNodeWithText("E").assertExists()
    }
}
