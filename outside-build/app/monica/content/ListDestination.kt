/*
 * Shows the list screen with the sync and item repositories and a back callback that pops the
 * navigation back stack. The scope and back-stack entry parameters are accepted but never read.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.vault.PasswordSyncRepository
import app.vault.ItemRepository
import app.ui.screens.ListScreen

internal class ListDestination(
    private val repository: PasswordSyncRepository,
    private val itemRepository: ItemRepository,
    private val navController: NavHostController
) {
    @Composable
    fun renderList(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Keyed on navController, so the screen gets the same lambda across recompositions until
        // the controller changes.
        val onBack = remember(navController) {
            { navigateBackFromList(navController) }
        }
        ListScreen(
            repository = repository,
            itemRepository = itemRepository,
            onBack = onBack
        )
    }

    private fun navigateBackFromList(navController: NavHostController) {
        navController.popBackStack()
    }
}
