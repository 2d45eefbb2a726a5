/*
 * Renders the add/edit note screen for the route's noteId argument and seeds new notes with
 * storage defaults from the current back-stack entry's SavedStateHandle. Unlike the address and
 * document destinations, it passes the parsed id through unchanged. It also hands over the Mivera
 * folder and vault, KeePass database and group path, MDBX database and category.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.AddEditNoteScreen
import app.vault2.NoteViewModel

internal class NoteDestination(
    private val navController: NavHostController,
    private val viewModel: NoteViewModel
) {
    @Composable
    fun renderNote(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val noteId = backStackEntry.arguments?.getString("noteId")?.toLongOrNull() ?: -1L
        // Editing an existing note clears the pending storage defaults; a new one reads them
        val pendingDefaults = remember(backStackEntry, noteId) {
            if (noteId > 0L) {
                navController.currentBackStackEntry?.savedStateHandle?.let(::clearPendingDefaults)
                null
            } else {
                navController.currentBackStackEntry?.savedStateHandle?.let(::createPendingDefaults)
            }
        }

        AddEditNoteScreen(
            noteId = noteId,
            onNavigateBack = remember(navController) {
                { this.navigateBackFromNote(navController) }
            },
            initialMiveraFolderId = pendingDefaults?.miveraFolderId,
            initialKeepassDatabaseId = pendingDefaults?.keepassDatabaseId,
            initialKeepassGroupPath = pendingDefaults?.keepassGroupPath,
            initialMdbxDatabaseId = pendingDefaults?.mdbxDatabaseId,
            initialMiveraVaultId = pendingDefaults?.miveraVaultId,
            initialCategoryId = pendingDefaults?.categoryId,
            viewModel = viewModel
        )
    }

    private fun navigateBackFromNote(navController: NavHostController) {
        navController.popBackStack()
    }
}
