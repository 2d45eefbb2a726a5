/*
 * Checks that choosing a one-minute auto-lock in settings is stored and locks the app after time
 * away. The test sets the master password and finds Auto-lock through the settings search. It
 * waits on the preference flow, then moves the activity to STARTED, advances the Robolectric clock
 * and resumes it. The master password prompt must then come back. The @After step stores five
 * minutes again.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockingFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to ten seconds for any node with the text.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    // The settings store outlives the test in this JVM: later tests start from the default again.
    @After fun restoreDefault() = runBlocking { CategoryPreferencesRepository(rule.activity).updateAutoLockMinutes(5) }

    @Test fun aShorterAutoLockTimeIsStoredAndLocksTheApp() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Page adjustment")
        rule.onNode(hasSetTextAction()).performTextReplacement("Auto")
        waitFor("Auto-lock")
        rule.onNode(hasText("Auto-lock") and !hasSetTextAction()).performClick()
        waitFor("After 1 min")
        rule.onNodeWithText("After 1 min").performClick()
        // A new repository is read on each poll; the lifecycle steps start only once 1 is stored,
        // so the lock is not judged against the old value.
        rule.waitUntil(10_000) { runBlocking { CategoryPreferencesRepository(rule.activity).settingsFlow.first().autoLockMinutes } == 1 }
        // Two minutes away lock the app now; the default five would not.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // ShadowSystemClock moves the reported time on by two minutes while the activity is only
        // STARTED. That is more than the one minute set here and less than the default five.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        // Resuming after the clock jump should bring back the master password prompt.
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitFor("Enter your master password")
        // The stored setting is still 1 after the lock.
        assertEquals(1, runBlocking { CategoryPreferencesRepository(rule.activity).settingsFlow.first().autoLockMinutes })
    }
}
