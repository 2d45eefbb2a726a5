/*
 * Tests the TOTP editor, list and picker screens on a cleared database. showEditorThenList
 * composes the editor the way its route would, feeding it the stored item's parsed data. It swaps
 * to the list once saveEntry reports success or back is pressed. The tests add an entry from an
 * otpauth URI, check the displayed code against TotpGenerator, rename the entry, check that a bad
 * secret is refused, and check that the picker hands back the tapped item.
 */
package app.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.vault.ItemRepository
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import app.vault2.TotpViewModel
import database.CategoryPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpGenerator
import ui.TotpEditScreenContent
import ui.TotpPickerScreen

@RunWith(RobolectricTestRunner::class)
class TotpScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp after the tables are cleared, so each test gets a view model over an empty
     * database.
     */
    private lateinit var viewModel: TotpViewModel

    @Before fun setUp() {
        runBlocking(Dispatchers.IO) { PasswordDatabase.getDatabase(app).clearAllTables() }
        viewModel = TotpViewModel(app)
    }

    @After fun tearDown() = viewModel.viewModelScope.cancel()

    private fun setContent(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    /** The editor for [editId] (null: a new entry), started as its route starts it, until it saves, then the list. */
    private fun showEditorThenList(editId: Long?) {
        // The stored item is loaded before composing, so the editor starts with its data. A null
        // editId skips the lookup, and every field then starts empty or unset.
        val item = editId?.let { runBlocking { viewModel.getItemById(it) } }
        var editing by mutableStateOf(true)
        setContent {
            // The list replaces the editor only when the save callback reports success. On failure
            // editing stays true and the editor remains, which invalidSecretIsRefused relies on.
            if (editing) TotpEditScreenContent(
                editId, item?.let(viewModel::parseTotpData), item?.title.orEmpty(), item?.notes.orEmpty(), item?.categoryId,
                null, null, null, null, null, null, item?.isFavorite ?: false, null, PasswordViewModel(app), viewModel, LocalKeePassViewModel(app),
                onSave = { title, notes, data, favorite, targets, done ->
                    viewModel.saveEntry(editId, title, notes, data, favorite, targets) { saved -> if (saved) editing = false; done(saved) }
                },
                onBack = { editing = false },
            )
            else TotpListContent(viewModel, onEdit = {})
        }
    }

    private fun await(text: String) = compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun addFromUriListsTheGeneratorsCodeThenEditTheTitle() {
        showEditorThenList(null)
        // The whole otpauth URI goes into the secret field; the assertion below shows that issuer
        // and account are taken from it.
        compose.onNodeWithText("Secret key").performTextInput("otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example")
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // The list labels the entry as issuer and account joined by a middle dot.
        await("Example · alice@example.com")
        val item = viewModel.totpItems.value.single()
        val data = viewModel.parseTotpData(item)!!
        assertEquals("Example" to "alice@example.com", data.issuer to data.accountName)
        val now = System.currentTimeMillis()
        // The code on screen may have been generated just before a period boundary, so the code
        // for one second earlier is accepted too.
        assertTrue(listOf(now, now - 1_000).any { compose.onAllNodes(hasText(TotpGenerator.generateOtp(data, it))).fetchSemanticsNodes().isNotEmpty() })

        // A second editor is opened for the saved id, so this time the stored data is loaded
        // first.
        showEditorThenList(item.id)
        // The secret parsed from the URI is shown back in the editor.
        await("JBFHX9CSUMMI2IFV")
        compose.onNodeWithText("Title").performTextReplacement("Work mail")
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // Save disappearing means the save succeeded and the list took over.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Save")).fetchSemanticsNodes().isEmpty() }
        await("Work mail")
        assertEquals("Work mail", viewModel.totpItems.value.single().title)
    }

    @Test fun invalidSecretIsRefused() {
        showEditorThenList(null)
        compose.onNodeWithText("Secret key").performTextInput("not base32!")
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // The error shows at once, and nothing is stored.
        compose.onNodeWithText("Invalid secret").assertExists()
        assertTrue(viewModel.totpItems.value.isEmpty())
    }

    @Test fun pickerReturnsTheTappedEntry() {
        val dao = PasswordDatabase.getDatabase(app).secureItemDao()
        // The picker reads items through its own SettingsViewModel, built over the DAO of the same
        // database.
        val settings = SettingsViewModel(CategoryPreferencesRepository(app), ItemRepository(dao))
        runBlocking {
            listOf("First", "Second").forEach {
                // Both entries are saved straight through the view model with the same secret, so
                // only their titles tell them apart in the picker.
                viewModel.saveTotp(null, it, "", viewModel.parseUri("otpauth://totp/a?secret=JBFHX9CSUMMI2IFV")!!, false,
                    null, null, null, null, null, null, null)
            }
        }
        var picked: SecureItem? = null
        setContent { TotpPickerScreen(settings, onNavigateBack = {}, onTotpSelected = { picked = it }, onAddNew = {}) }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Second")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Second").performClick()
        assertEquals("Second", picked?.title)
        // The settings view model is built directly, so its scope is cancelled by hand.
        settings.viewModelScope.cancel()
    }
}
