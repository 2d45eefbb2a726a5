/*
 * Shows the document detail screen for the document id carried by a back stack entry, with
 * callbacks to go back or to open another document by id.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Screen.DocumentBoundTarget
import app.ui.screens.DocumentDetailScreen
import app.vault2.DocumentViewModel

class DocumentDetailRoute(
    private val documentViewModel: DocumentViewModel,
    private val navController: NavController
) {
    private fun popBackStack(navController: NavController) {
        navController.popBackStack()
    }

    private fun navigateToDocumentDetail(navController: NavController, documentId: Long) {
        navController.navigate(DocumentBoundTarget.createRoute(documentId))
    }

    @Composable
    fun AnimatedContentScope.buildScreen(backStackEntry: NavBackStackEntry) {
        val documentIdStr = backStackEntry.arguments?.getString("documentId")
        // A missing or non-numeric "documentId" becomes -1, and only positive ids render. "7"
        // opens document 7, while an empty or zero value shows nothing.
        val documentId = documentIdStr?.toLongOrNull() ?: -1L
        if (documentId > 0) {
            DocumentDetailScreen(documentViewModel, documentId, { popBackStack(navController) }, { navigateToDocumentDetail(navController, it) })
        }
    }
}
