/*
 * Checks that each Settings row opens its screen in MainActivity, and that a few of those screens
 * work: categories add and rename, and the card wallet opens a card and a document. The @Before
 * hook runs first-run master-password setup, so each test starts on the main tabs.
 * openFromSettings types the row name into the settings search, taps the match, and waits until
 * the tab bar is gone and a text from the target screen shows. back sends the activity's back
 * dispatch.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Being selectable tells the tab apart from headings or rows with the same text.
     */
    private val settingsTab = hasText("Settings") and isSelectable()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Fails when more than one editable field is on screen, so it is used only where a single
     * search or dialog field exists.
     */
    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    /** Settings tab -> [row], as a user taps it: the main screen is left for the screen showing [text]. */
    private fun openFromSettings(row: String, text: String) {
        rule.onNode(settingsTab).performClick()
        type(row)
        rule.onNode(hasText(row) and !hasSetTextAction()).performClick()
        // The tab vanishing proves the main screen was left; several target texts, such as "Trash"
        // or "WebDAV", equal the row name and would already match on the settings list.
        rule.waitUntil(10_000) { rule.onAllNodes(settingsTab).fetchSemanticsNodes().isEmpty() }
        waitFor(text)
    }

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        type("secret1")
        rule.onNodeWithText("Next").performClick()
        type("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    /**
     * Each pair is a row name and a text that must appear on the screen it opens; resource strings
     * are used where that text comes from resources.
     */
    @Test fun eachSettingsRowOpensItsScreen() {
        val activity = rule.activity
        listOf(
            "Appearance" to "Custom colours", "Page adjustment" to "Show username", "Autofill" to "Require authentication before filling",
            "WebDAV" to "WebDAV", "Auto-lock" to "After 1 min", "Change master password" to "Change master password",
            "Security questions" to "Security questions", "Security analysis" to "Reused passwords", "Duplicate finder" to "Duplicate finder",
            "Timeline" to "Timeline", "Trash" to "Trash", "Passkey settings" to "Passkey settings", "Card wallet" to "Card wallet",
            "Generator history" to "Generation history", "Debug logs" to "Clear logs", "Permissions" to "About permissions",
            "Extensions" to "Extensions", "Backup" to "OneDrive backup", "Export data" to activity.getString(R.string.export_format_zip),
            "Import data" to activity.getString(R.string.import_type_kdbx), "Local keychain" to "Local vaults",
            "Repositories" to activity.getString(R.string.keepass_databases_title), "Icon settings" to "Show icons on cards",
        ).forEach { (row, text) ->
            openFromSettings(row, text)
            // Back must bring the tab bar back before the next row is searched, which the wait
            // below enforces.
            back()
            rule.waitUntil(10_000) { rule.onAllNodes(settingsTab).fetchSemanticsNodes().isNotEmpty() }
        }
        // Mivera is checked last and not left: its add action must lead to its login screen, found
        // by the screen's own labels.
        openFromSettings("Mivera", "Mivera 设置")
        rule.onNodeWithContentDescription("添加 Vault").performClick()
        waitFor("登录 Mivera")
    }

    /**
     * Adds Work through the Add icon and its dialog, then renames it to Home from the item's menu;
     * type works because each dialog has one text field.
     */
    @Test fun categoriesFromSettingsAddsAndRenamesACategory() {
        openFromSettings("Categories", "Categories")
        rule.onNodeWithContentDescription("Add").performClick()
        type("Work")
        rule.onNodeWithText("Add").performClick()
        waitFor("Work")
        rule.onNodeWithText("Work").performClick()
        rule.onNodeWithText("Rename").performClick()
        type("Home")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Home")
        rule.onNodeWithText("Work").assertDoesNotExist()
    }

    @Test fun theCardWalletFromSettingsOpensEachItem() {
        // ViewModelProvider on the activity returns its activity-scoped view models, through which
        // a card and a document are stored before the wallet opens.
        val provider = ViewModelProvider(rule.activity)
        runBlocking {
            provider[BankCardViewModel::class.java].addCard("Route card", BankCardData("4111111111111111", "Ann Lee", "04", "2027", "123", "First Bank"))
            provider[DocumentViewModel::class.java].createDocument("Route passport", DocumentData(DocumentType.PASSPORT, "E1234567", "Ann Lee"), "", false, "[]")
        }
        openFromSettings("Card wallet", "Card wallet")
        // The wallet's cards are tall: an item may stand below the screen until the list scrolls to it.
        val list = hasScrollToNodeAction()
        rule.waitUntil(10_000) { rule.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode throws while the item is not yet in the list; runCatching turns that
        // into a retry until it succeeds or 10 s pass.
        rule.waitUntil(10_000) { runCatching { rule.onNode(list).performScrollToNode(hasText("Route card")) }.isSuccess }
        rule.onNodeWithText("Route card").performClick()
        // The number shown in groups of four marks the card detail as open.
        waitFor("4111 1111 1111 1111")
        back()
        // After back the list node is looked up again, then scrolled to the document.
        rule.waitUntil(10_000) { rule.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { runCatching { rule.onNode(list).performScrollToNode(hasText("Route passport")) }.isSuccess }
        rule.onNodeWithText("Route passport").performClick()
        waitFor("E1234567")
    }
}
