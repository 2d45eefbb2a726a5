/*
 * Opens single panes through the Settings search and checks what each one lists or stores. Each
 * test starts after the same master-password setup as the other MainActivity tests. Two tests
 * recreate the activity to check that a choice survives. The language test writes SYSTEM back in a
 * finally block.
 */
package raltatix.ru.monica

import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Locale
import raltatix.ru.monica.data.AppLanguage
import kotlinx.coroutines.runBlocking
import database.CategoryPreferencesRepository
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.vault2.SettingsViewModel
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsPanesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to ten seconds until some node has exactly this text. A timeout fails the test.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openFromSettings(row: String, text: String) {
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Plus")
        rule.onNode(hasSetTextAction()).performTextReplacement(row)
        // The click excludes the search field, which holds the same text as the row.
        rule.onNode(hasText(row) and !hasSetTextAction()).performClick()
        waitFor(text)
    }

    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    @Test fun permissionsListTheAppsPermissionsByKind() {
        openFromSettings("Permissions", "About permissions")
        // The pane counts as loaded once both a kind heading and a permission entry under it
        // appear.
        waitFor("Special access")
        waitFor("ACCESSIBILITY")
    }

    @Test fun debugLogsOpenTheLogViewerFromDeveloperSettings() {
        openFromSettings("Debug logs", "Clear logs")
        rule.onNodeWithText("Debug logs").performClick()
        // The viewer must show All (0), a count of zero.
        waitFor("All (0)")
    }

    @Test fun clipboardAutoClearIsKeptForANewActivity() {
        openFromSettings("Extensions", "Off")
        // Off is the current choice, and clicking it opens the list that After 30 seconds is
        // picked from.
        rule.onNodeWithText("Off").performClick()
        rule.onNodeWithText("After 30 seconds").performClick()
        // Waits until 30 reaches the view model before recreating, so the new activity reads the
        // stored value.
        rule.waitUntil(10_000) {
            ViewModelProvider(rule.activity)[SettingsViewModel::class.java].settings.value.clipboardAutoClearSeconds == 30
        }
        rule.activityRule.scenario.recreate()
        // The recreated activity comes back on the screen it showed.
        waitFor("After 30 seconds")
    }

    @Test fun aLanguageChosenInSettingsLocalisesTheRecreatedActivity() {
        openFromSettings("Language", "Japanese")
        rule.onNodeWithText("Japanese").performClick()
        try {
            rule.waitUntil(10_000) {
                // Advancing the paused main looper by 300 ms on each poll lets delayed main-thread
                // work run, because Robolectric runs it only when the looper is idled.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                // Passes once the activity's first locale is Locale.JAPAN, that is ja_JP.
                rule.activity.resources.configuration.locales[0] == Locale.JAPAN
            }
        } finally {
            // The reset runs even when the wait fails, so later tests start with the system
            // language.
            runBlocking { CategoryPreferencesRepository(rule.activity.applicationContext).updateLanguage(AppLanguage.SYSTEM) }
        }
    }
}
