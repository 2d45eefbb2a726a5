/*
 * Checks two page adjustment settings against the main screens. One is a field switch that adds
 * the notes to each password row; the other is a drag that moves a tab in the bottom navigation.
 * firstRun stores known settings through SettingsViewModel before the master password setup.
 * openPageAdjustment goes through Settings, and backToTheTabs waits for the page to close before
 * selecting Passwords. tabs reads the text of every selectable node in tree order, and that list
 * is how the tab order is compared.
 */
package raltatix.ru.monica

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import app.vault2.SettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import raltatix.ru.monica.data.ItemCategory
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.Tier
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageAdjustmentTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * joinToString joins a node's text parts with ", ", so a tab with one label gives just that
     * label.
     */
    private fun tabs() = rule.onAllNodes(isSelectable()).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    // Settings stay in the DataStore from test to test, so each test sets the ones it reads.
    private fun firstRun() {
        // Usernames on, show all, only the USERNAME field and the default tab order: at the start
        // notes are not on rows and the tabs are in the default order.
        ViewModelProvider(rule.activity)[SettingsViewModel::class.java].run {
            updatePasswordListShowUsername(true)
            setSortMode(ListDisplayMode.SHOW_ALL)
            setFieldOrder(listOf(Tier.USERNAME))
            setTabOrder(ItemCategory.DEFAULT_ORDER)
        }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    private fun openPageAdjustment() {
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Page adjustment")
        rule.onNodeWithText("Page adjustment").performClick()
        waitFor("Show username")
    }

    private fun backToTheTabs() {
        rule.onNodeWithContentDescription("Back").performClick()
        // Waits until Show username is gone, so the next click reaches the tabs and not the
        // settings page.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Show username")).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
    }

    @Test fun aFieldSwitchedOnInTheFieldCardShowsOnThePasswordRow() {
        // The entry has both a username and notes; at the start only the username is expected on
        // its row.
        runBlocking { PasswordDatabase.getDatabase(rule.activity).passwordEntryDao().insert(PasswordEntry(title = "Mail", username = "ann", notes = "door 4321")) }
        firstRun()
        rule.onNodeWithText("Passwords").performClick()
        waitFor("ann")
        rule.onNodeWithText("door 4321").assertDoesNotExist()

        openPageAdjustment()
        // Matches a switch that shares a parent with a Notes label; the list is scrolled until
        // that switch is in view.
        val notesSwitch = isToggleable() and hasAnySibling(hasText("Notes"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(notesSwitch)
        // Indexing with [0] takes the first switch if several match.
        rule.onAllNodes(notesSwitch)[0].performClick()
        backToTheTabs()
        waitFor("door 4321")
    }

    @Test fun aTabMovedInPageAdjustmentMovesInTheBottomNavigation() {
        firstRun()
        // take(6) compares only the first six selectable nodes.
        assertEquals(listOf("Vault", "Passwords", "Authenticator", "Cards", "Passkeys", "Notes"), tabs().take(6))

        openPageAdjustment()
        // Scrolling to the Move Generator handle brings that part of the list on screen before the
        // drag.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasContentDescription("Move Generator"))
        // The handle is looked up in the unmerged tree, where its content description is not
        // merged into its row's.
        val handle = rule.onNodeWithContentDescription("Move Notes", useUnmergedTree = true)
        handle.performTouchInput { down(center) }
        // Each step gives the list a frame to follow the moved row.
        repeat(12) {
            handle.performTouchInput { moveBy(Offset(0f, -8f)) }
            rule.mainClock.advanceTimeBy(50)
        }
        handle.performTouchInput { up() }
        backToTheTabs()
        // Passes when Notes comes before Passkeys; a missing Notes gives -1, which the range 0
        // until the Passkeys index excludes.
        rule.waitUntil(10_000) { tabs().indexOf("Notes") in 0 until tabs().indexOf("Passkeys") }
    }
}
