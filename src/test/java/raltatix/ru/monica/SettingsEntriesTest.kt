/*
 * Drives MainActivity under Robolectric through panes opened from the Settings tab, and checks
 * that each change reaches the stored settings or another screen. Before every test,
 * setMasterPassword creates the master password and waits for the Passwords tab. openFromSettings
 * then finds a row through the settings search field. Results are read in three ways: through
 * SettingsViewModel, through pixels of the drawn window, and through PlusBilling. Some changed
 * settings are written back in an After method or in finally blocks.
 */
package raltatix.ru.monica

import activation.PlusBilling
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider
import app.palette.colorScheme
import app.vault2.SettingsViewModel
import database.CategoryPreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import raltatix.ru.monica.data.ThemeMode

@RunWith(RobolectricTestRunner::class)
class SettingsEntriesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to ten seconds until the existence of a node with this exact text equals
     * present. With present = false it therefore waits for the text to disappear, and a timeout
     * fails the test.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    private fun openFromSettings(row: String, text: String) {
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        // The Plus row marks the settings list as drawn.
        waitFor("Plus")
        // The search text narrows the list. The click then excludes the search field, which
        // carries the same text.
        rule.onNode(hasSetTextAction()).performTextReplacement(row)
        rule.onNode(hasText(row) and !hasSetTextAction()).performClick()
        waitFor(text)
    }

    /**
     * Types secret1 on the create screen, presses Next, types it again on the confirm screen, and
     * ends once the Passwords tab shows.
     */
    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    /**
     * Writes show-username back to true after every test, because the first test toggles it
     * through the UI.
     */
    @After fun showUsernames() = runBlocking { CategoryPreferencesRepository(rule.activity).updatePasswordListShowUsername(true) }

    @Test fun aFieldHiddenInPageAdjustmentLeavesThePasswordList() {
        // Both settings are set through the view model before the entry exists. The list starts
        // with usernames shown, and the card fields are only the username.
        ViewModelProvider(rule.activity)[SettingsViewModel::class.java].updatePasswordListShowUsername(true)
        ViewModelProvider(rule.activity)[SettingsViewModel::class.java].updatePasswordCardFields(listOf("USERNAME"))
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Search passwords")
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Mail")
        rule.onNode(hasSetTextAction() and hasText("Username")).performTextInput("ann")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("s3cret")
        rule.onNodeWithText("Save").performClick()
        waitFor("Search passwords")
        // The username is visible in the list before the switch changes, so its later absence is
        // caused by the switch.
        waitFor("ann")

        openFromSettings("Page adjustment", "Show username")
        // The first toggleable node on the pane is clicked, and the test depends on it being the
        // username switch.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        // Waiting for the pane text to vanish confirms that Back has left the pane before the tab
        // is chosen.
        waitFor("Show username", present = false)
        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
        waitFor("Mail")
        // The title stays and the username goes, so only the hidden field left the list.
        waitFor("ann", present = false)
    }

    /**
     * NATIVE graphics mode makes view.draw produce real pixels, which the final getPixel check
     * needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun anAppliedCustomColourIsKeptForANewActivity() {
        openFromSettings("Appearance", "Custom colours")
        rule.onNodeWithText("Custom colours").performClick()
        waitFor("Primary")
        rule.onNode(hasSetTextAction()).performTextReplacement("#1565C0")
        rule.onNodeWithText("Apply").performClick()
        // The typed #1565C0 becomes 0xFF1565C0, the same RGB with a full alpha byte. The test
        // waits for that value before recreating, so the new activity starts from the stored
        // colour.
        rule.waitUntil(10_000) { rule.activity.settingsViewModel().settings.value.customPrimaryColor == 0xFF1565C0 }
        rule.activityRule.scenario.recreate()
        // The recreated activity comes back on the custom colour screen.
        waitFor("Primary")
        // The colour field shows the stored hex again after recreation.
        rule.onNode(hasSetTextAction() and hasText("#1565C0")).assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Custom colours")
        // The centre of the single selected node is where the drawn colour is sampled.
        val radio = rule.onNode(isSelected()).fetchSemanticsNode().boundsInWindow.center
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        // The expected pixel is the primary that colorScheme derives from the custom colour, so
        // the check follows that function rather than the raw hex.
        assertEquals(colorScheme(false, 0xFF1565C0, 0xFF625B71, 0xFF7D5260, 0xFF605D62, 0xFF605D66).primary.toArgb(),
            bitmap.getPixel(radio.x.toInt(), radio.y.toInt()))
    }

    /**
     * ViewModelProvider returns the SettingsViewModel already scoped to this activity, so the test
     * reads the instance the UI uses.
     */
    private fun MainActivity.settingsViewModel() = ViewModelProvider(this)[SettingsViewModel::class.java]

    @Test fun aThemeModeChosenInAppearanceIsStored() {
        openFromSettings("Appearance", "Dark")
        // The finally block writes SYSTEM back even when the wait times out, so dark mode does not
        // carry into later tests.
        try {
            rule.onNodeWithText("Dark").performClick()
            rule.waitUntil(10_000) { rule.activity.settingsViewModel().settings.value.themeMode == ThemeMode.DARK }
        } finally {
            runBlocking { CategoryPreferencesRepository(rule.activity).updateThemeMode(ThemeMode.SYSTEM) }
        }
    }

    /**
     * Opens Plus, dismisses its dialog with OK, waits for the row's unpaid text, and requires
     * PlusBilling to report not paid.
     */
    @Test fun plusFromSettingsShowsUnpaid() {
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Plus")
        rule.onNodeWithText("Plus").performClick()
        waitFor("OK")
        rule.onNodeWithText("OK").performClick()
        waitFor("Plus 未购买")
        check(!PlusBilling.isPaid())
    }
}
