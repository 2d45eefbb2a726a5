/*
 * Runs one long scenario through the note screens against a freshly cleared database: create a
 * note in the editor, open it from the list, edit its content, search for it and delete it. A
 * mutable state string switches the hosted composable between editor, detail and list. The
 * callbacks of each screen set that state and the selected id, standing in for navigation. All
 * three screens share one NoteViewModel, so the assertions can read its notes flow directly
 * alongside the UI.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.AddEditNoteScreen
import app.ui.screens.NoteDetailScreen
import app.ui.screens.NoteListPane
import app.vault2.NoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase

@RunWith(RobolectricTestRunner::class)
class NoteScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Tables are cleared before the view model is built, so it starts from an empty note list;
     * this runs once for each test instance.
     */
    private val viewModel = run {
        runBlocking(Dispatchers.IO) { PasswordDatabase.getDatabase(app).clearAllTables() }
        NoteViewModel(app)
    }

    /**
     * The view model is constructed directly rather than through a ViewModelStore, so its scope is
     * cancelled here to stop its coroutines.
     */
    @After fun tearDown() = viewModel.viewModelScope.cancel()

    private fun await(text: String) = compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun addOpenEditSearchAndDeleteANote() {
        // Which screen shows: "list", "detail" or "edit", with the note it is about.
        var screen by mutableStateOf("edit")
        // -1 is the id passed to the editor before any note has been picked.
        var noteId by mutableStateOf(-1L)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            when (screen) {
                "edit" -> AddEditNoteScreen(noteId, onNavigateBack = { screen = "list" }, initialCategoryId = null, viewModel = viewModel)
                "detail" -> NoteDetailScreen(viewModel, noteId, "milk", onBack = { screen = "list" },
                    onEdit = { noteId = it; screen = "edit" }, onSendNote = { _, _ -> })
                else -> NoteListPane(viewModel, onNoteClick = { noteId = it; screen = "detail" })
            }
        }
        compose.onNodeWithText("Title").performTextInput("Shopping")
        compose.onNodeWithText("Content").performTextInput("Buy milk\nand bread")
        compose.onNodeWithText("Tags").performTextInput("home, weekly")
        compose.onNodeWithContentDescription("Save").performClick()
        // Saving sends the screen back to the list, which shows the content; the wait covers the
        // asynchronous save.
        await("Buy milk\nand bread")

        compose.onNodeWithText("Shopping").performClick()
        await("weekly")
        compose.onNodeWithText("Buy milk\nand bread").assertExists()
        compose.onNodeWithContentDescription("Edit").performClick()
        await("Buy milk\nand bread")
        // The content field is found by its current text and replaced as a whole.
        compose.onNodeWithText("Buy milk\nand bread").performTextReplacement("Buy tea")
        compose.onNodeWithContentDescription("Save").performClick()
        await("Search")
        val saved = viewModel.notes.value.single()
        // The tag text "home, weekly" comes back split at the comma and trimmed.
        assertEquals(listOf("home", "weekly"), viewModel.parseNoteData(saved).tags)

        compose.onNodeWithText("Search").performTextInput("tea")
        // The note still matches because its content now reads "Buy tea".
        await("Shopping")
        viewModel.setSearchQuery("coffee")
        compose.waitUntil(30_000) { viewModel.notes.value.isEmpty() }
        viewModel.setSearchQuery("")
        await("Shopping")

        // A long press selects the note so that the Delete action appears.
        compose.onNodeWithText("Shopping").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Shopping")).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any>(), viewModel.notes.value)
    }
}
