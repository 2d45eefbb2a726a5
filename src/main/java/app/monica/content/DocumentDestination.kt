/*
 * Renders the add/edit document screen, in edit mode for a positive documentId route argument and
 * new mode otherwise. A new document starts from pending defaults read from the current back-stack
 * entry's SavedStateHandle. Only their category id reaches the screen.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.AddEditDocumentScreen
import app.vault2.DocumentViewModel

internal class DocumentDestination(
    private val viewModel: DocumentViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun renderDocument(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // For example, "7" edits document 7, while a missing or unparsable argument becomes -1L
        // and opens an empty document.
        val documentId = backStackEntry.arguments?.getString("documentId")?.toLongOrNull() ?: -1L
        // Editing an existing document clears the pending storage defaults; a new one reads them
        val pendingDefaults = remember(backStackEntry, documentId) {
            if (documentId > 0L) {
                navController.currentBackStackEntry?.savedStateHandle?.let(::clearPendingDefaults)
                null
            } else {
                navController.currentBackStackEntry?.savedStateHandle?.let(::createPendingDefaults)
            }
        }

        AddEditDocumentScreen(
            viewModel = viewModel,
            documentId = if (documentId > 0L) documentId else null,
            onNavigateBack = remember(navController) {
                { this.navigateBack(navController) }
            },
            initialCategoryId = pendingDefaults?.categoryId
        )
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
