/*
 * Shows a note's detail screen for the note id in the route arguments. The screen's callbacks go
 * back, open the note editor, or turn the note into a send. To turn a note into a send, its title
 * and text are stored as a pending draft in this entry's saved state. The code then navigates to
 * the add/edit send route, whose screen reads the draft from the entry beneath it.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import app.ui.screens.NoteDetailScreen
import app.navigation.Screen

internal class NoteDetailRoute(
    private val viewModel: app.vault2.NoteViewModel,
    private val navController: androidx.navigation.NavHostController,
) {
    @Composable
    fun Content(
        scope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry,
    ) {
        // A missing or non-numeric id becomes -1. For example, "abc" gives -1, and the check below
        // then renders nothing at all.
        val noteId = backStackEntry.arguments?.getString("noteId")?.toLongOrNull() ?: -1L
        // A highlight that is missing, empty or only whitespace becomes null, and any other value
        // is trimmed.
        val highlight = backStackEntry.arguments?.getString("highlight")?.trim()?.takeIf { it.isNotBlank() }
        if (noteId > 0) {
            NoteDetailScreen(
                viewModel = viewModel,
                noteId = noteId,
                highlight = highlight,
                onBack = { popBackStackOnly(navController) },
                onEdit = { id -> openNoteEdit(navController, id) },
                onSendNote = { title, text -> saveNoteAndReturn(navController, title, text) },
            )
        }
    }

    private fun popBackStackOnly(navController: androidx.navigation.NavHostController) {
        navController.popBackStack()
    }

    private fun openNoteEdit(
        navController: androidx.navigation.NavHostController,
        id: Long,
    ) {
        navController.navigate(Screen.NoteEdit.createRoute(id))
    }

    // Leaves the note as a send draft on this entry, where the send screen picks it up
    private fun saveNoteAndReturn(
        navController: androidx.navigation.NavHostController,
        title: String,
        text: String,
    ) {
        // The draft must be written before navigate, while this detail entry is still current.
        // After the navigation, this entry becomes the send screen's previous entry. If there is
        // no current entry, nothing is stored, and the send screen opens with empty defaults.
        navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            savePendingSendDraft(
                savedState = handle,
                draft = PendingSendDraft(
                    title = title,
                    text = text,
                ),
            )
        }
        navController.navigate(Screen.AddEditSend.createRoute()) {
            configureNavigateBack(this)
        }
    }

    /**
     * launchSingleTop keeps a second copy of the send screen from being pushed when it is already
     * on top.
     */
    private fun configureNavigateBack(options: androidx.navigation.NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
