package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen as AppNavigation
import app.ui.screens.PasswordDetailScreen
import app.vault2.PasswordViewModel
import androidx.compose.runtime.Composable

class PasswordRouteContent(
    private val navController: NavHostController,
    private val viewModel: PasswordViewModel,
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        navBackStackEntry: NavBackStackEntry,
    ) {
        // A missing or non-numeric id falls back to -1, so the check below rejects it.
        val passwordId = navBackStackEntry.arguments?.getString("passwordId")?.toLongOrNull() ?: -1L
        // Only positive ids render; for zero, negative or unparsable ids this destination shows
        // nothing.
        if (passwordId > 0) {
            // Hands title and text to the next screen through the current entry's saved state.
            // The written detail screen offers no create-from-text action, so nothing calls it yet.
            val openTextDraft = { title: String, text: String ->
                navController.currentBackStackEntry?.savedStateHandle?.let {
                    savePendingSendDraft(it, PendingSendDraft(title, text))
                }
                navController.navigate(AppNavigation.TextDraftEditor.createRoute()) {
                    // Repeated taps while the editor is already on top reuse it instead of
                    // stacking copies.
                    launchSingleTop = true
                }
            }

            PasswordDetailScreen(
                viewModel = viewModel,
                passwordId = passwordId,
                onBackClick = {
                    // Nothing left to pop: restart from the start route with a cleared stack
                    if (!navController.popBackStack()) {
                        navController.navigate(AppNavigation.StartupRoute.createRoute()) {
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                },
                onEditClick = { id ->
                    navController.navigate(AppNavigation.EditPassword.createRoute(id)) {
                        launchSingleTop = true
                    }
                },
            )
        }
    }
}
