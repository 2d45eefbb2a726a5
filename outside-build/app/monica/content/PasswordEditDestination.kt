/*
 * Draws the edit screen for the entry named by the "passwordId" navigation argument. Going back
 * pops the stack, or resets to the main route when nothing can be popped, and the edit callback
 * opens the add/edit route with the id it receives.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Screen
import app.ui.screens.PasswordEditScreen
import app.vault2.PasswordViewModel

class PasswordEditDestination(
    private val navController: NavController,
    private val viewModel: PasswordViewModel
) {
    @Composable
    fun drawEditContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val passwordId = backStackEntry.arguments?.getString("passwordId")
            ?.toLongOrNull() ?: -1L
        // Ids that are absent, unparsable or not positive skip the screen. For example, "0" draws
        // nothing.
        if (passwordId > 0) {
            PasswordEditScreen(
                viewModel = viewModel,
                passwordId = passwordId,
                onNavigateBack = {
                    if (!navController.popBackStack()) {
                        // This fallback runs only when popBackStack finds no entry to pop.
                        // Clearing from 0 inclusive leaves main as the root.
                        navController.navigate(Screen.Main.createRoute()) {
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                },
                onNavigateToEdit = {
                    navController.navigate(Screen.AddEditPassword.createRoute(it)) { launchSingleTop = true }
                },
            )
        }
    }
}
