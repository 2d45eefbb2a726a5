/*
 * Drives the password add/edit, detail, list and trash Compose screens inside a Robolectric
 * ComponentActivity, and checks their effects through one PasswordViewModel backed by an in-memory
 * Room database. Each test hosts a screen with activity.setContent and acts on nodes found by
 * label, text or content description. Saves and loads finish asynchronously, so the tests poll
 * with waitUntil instead of asserting at once. setUp sets the master password before it builds the
 * view model. tearDown cancels the view model's scope before it closes the database.
 */
package app.ui.screens

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.PasswordListPane
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import database.CategoryPreferencesRepository
import app.vault2.TrashViewModel
import crypto2.CryptoManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordScreensTest {
    /**
     * An empty compose rule launches no activity of its own: content is attached through
     * activity.setContent, and the rule is only used to find nodes, act on them and wait.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * setup() moves the activity through create, start and resume, so setContent can be called on
     * it straight away.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the runBlocking reads in the tests and the waitUntil lambdas
     * query Room from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PasswordDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var viewModel: PasswordViewModel

    @Before fun setUp() {
        // The keys are cleared before the master password is set, so each test starts from the
        // same key state.
        CryptoManager.clearKeys()
        val crypto = CryptoManager(context).apply { setMasterPassword("master") }
        val repository = PasswordSyncRepository(
            db.passwordEntryDao(), db.categoryDao(), secureItemDao = db.secureItemDao(), passwordHistoryDao = db.passwordHistoryDao(),
        )
        // The password repository and ItemRepository share the one in-memory database, so anything
        // a screen writes can be read back through the view model.
        viewModel = PasswordViewModel(repository, crypto, ItemRepository(db.secureItemDao()), context)
    }

    @After fun tearDown() {
        // The scope is cancelled first so that no coroutine the view model launched keeps using
        // the database after it is closed.
        viewModel.viewModelScope.cancel()
        db.close()
    }

    /**
     * Polls for up to 30 seconds until the presence of any node with this text equals present;
     * waitFor("Work", present = false) therefore waits for "Work" to disappear.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /** The text outside the filter menu, whose source chips come from the app's own database. */
    private fun inList(text: String) = hasText(text) and !hasAnyAncestor(isPopup())

    /**
     * Selects the editable node whose text includes the label, so "Title" addresses the title
     * field rather than a plain caption.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /**
     * onSaved receives the new entry's id, so saved turns non-null only when the save has gone
     * through.
     */
    @Test fun addScreenRefusesAnEmptyTitleThenSavesTheEntry() {
        var saved: Long? = null
        activity.setContent { AddEditPasswordScreen(null, viewModel, onSaved = { saved = it }, onDismiss = {}) }
        // Saving with every field blank must show the title error, and saved stays null.
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Enter a title").assertExists()

        field("Title").performTextInput("Mail")
        field("Username").performTextInput("ann")
        field("Password").performTextInput("s3cret")
        rule.onNodeWithText("Save").performClick()
        // onSaved fires after an asynchronous insert, so the test waits for it before it reads the
        // entry.
        rule.waitUntil(30_000) { saved != null }
        val entry = runBlocking { viewModel.getEntry(saved!!) }!!
        // The password is read back through decryptEntry rather than from the raw field, and it
        // must round-trip to "s3cret".
        assertEquals(listOf("Mail", "ann", "s3cret"), listOf(entry.title, entry.username, viewModel.decryptEntry(entry)))
    }

    @Test fun editScreenLoadsTheEntryAndAChangedPasswordGoesToHistory() {
        val id = runBlocking { viewModel.addPassword(PasswordEntry(title = "Mail", password = "first")) }
        activity.setContent { AddEditPasswordScreen(id, viewModel, onSaved = {}, onDismiss = {}) }
        // Waiting for the loaded title keeps the loaded entry from overwriting the replacement
        // text typed next.
        waitFor("Mail")
        // performTextReplacement swaps the whole field, turning "first" into "second" instead of
        // appending to it.
        field("Password").performTextReplacement("second")
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(30_000) { viewModel.decryptEntry(runBlocking { viewModel.getEntry(id) }!!) == "second" }
        // The history must hold exactly the previous password: "first", not "second".
        assertEquals(listOf("first"), runBlocking { viewModel.passwordHistory(id).first() }.map { it.password })
    }

    @Test fun detailRevealsAndCopiesThePassword() {
        val id = runBlocking { viewModel.addPassword(PasswordEntry(title = "Mail", username = "ann", password = "s3cret")) }
        activity.setContent { PasswordDetailScreen(viewModel, id, onBackClick = {}, onEditClick = {}) }
        waitFor("ann")
        // The password stays hidden until "Show password" is toggled.
        rule.onNodeWithText("s3cret").assertDoesNotExist()
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNodeWithText("s3cret").assertExists()

        // Setting the auto-clear to 15 seconds before copying pairs with the later 16-second
        // looper advance, which lies just past that delay.
        runBlocking { CategoryPreferencesRepository(context).updateClipboardAutoClearSeconds(15) }
        rule.onNodeWithContentDescription("Copy Password").performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("s3cret", clipboard.primaryClip!!.getItemAt(0).text)
        // The auto-clear chosen in Extensions empties the clipboard once its seconds have passed.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); clipboard.primaryClip == null }
        // Puts the auto-clear setting back to 0 after the check.
        runBlocking { CategoryPreferencesRepository(context).updateClipboardAutoClearSeconds(0) }
    }

    @Test fun listShowsEntriesAndTheCategoryFilterAndSearchNarrowIt() {
        runBlocking {
            val work = viewModel.addPassword(PasswordEntry(title = "Work", password = "w"))
            viewModel.addPassword(PasswordEntry(title = "Home", password = "h"))
            // Only "Work" is moved into the new "Job" category, and "Home" stays uncategorized, so
            // the filter has one entry to hide.
            viewModel.moveToCategory(listOf(work), viewModel.addCategory("Job"))
        }
        var opened: Long? = null
        activity.setContent { PasswordListPane(viewModel, SettingsViewModel(CategoryPreferencesRepository(activity), null), onOpenPassword = { opened = it }, onAddPassword = {}) }
        waitFor("Home")
        rule.onNodeWithContentDescription("Filter").performClick()
        waitFor("Job")
        rule.onNodeWithText("Job").performClick()
        // Matches only outside the popup, so a "Home" left in the open filter menu cannot keep the
        // wait from ending.
        rule.waitUntil(30_000) { rule.onAllNodes(inList("Home")).fetchSemanticsNodes().isEmpty() }
        // Clicking the remaining entry calls onOpenPassword, which fills opened with its id.
        rule.onNodeWithText("Work").assertExists().performClick()
        rule.waitUntil(30_000) { opened != null }

        // "All" lifts the category filter, so the search below runs over both entries.
        rule.onNodeWithText("All").performClick()
        // The partial, lower-case "hom" must still match "Home" and hide "Work".
        field("Search passwords").performTextInput("hom")
        waitFor("Work", present = false)
        rule.onNode(inList("Home")).assertExists()
    }

    @Test fun trashRestoresAnEntryAndDeletesOneForGood() {
        val ids = runBlocking {
            val ids = listOf("Old", "Gone").map { viewModel.addPassword(PasswordEntry(title = it, password = "p")) }
            // Both entries are deleted up front, so the trash screen opens listing two items.
            viewModel.deletePasswords(ids)
            ids
        }
        activity.setContent { TrashScreen(viewModel, TrashViewModel(ApplicationProvider.getApplicationContext()), onNavigateBack = {}) }
        waitFor("Gone")
        val restore = hasContentDescription("Restore")
        // The first Restore button is clicked; which entry it belongs to does not matter to the
        // final check.
        rule.onAllNodes(restore)[0].performClick()
        // One Restore button left means one item was restored and one is still in the trash.
        rule.waitUntil(30_000) { rule.onAllNodes(restore).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithContentDescription("Delete permanently").performClick()
        // "Delete" confirms the permanent deletion in the dialog that "Delete permanently" opens.
        rule.onNodeWithText("Delete").performClick()
        waitFor("The trash is empty")
        val left = runBlocking { viewModel.getPasswords(*ids.toLongArray()) }
        // Of the two ids, only the restored entry comes back, not marked deleted; the purged one
        // returns no row, so the list has exactly one element.
        assertEquals(listOf(false), left.map { it.isDeleted })
    }
}
