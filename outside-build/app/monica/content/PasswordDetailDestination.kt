/*
 * Draws the detail screen for one saved entry, using the "passwordId" argument on the back-stack
 * entry, and passes it callbacks for going back, opening the edit route and showing a message. The
 * message path first puts the title and text into the current entry's saved state and only then
 * navigates to the message route.
 */
package app.monica.content

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.navigation.Screen
import app.ui.screens.SshKeyDetailScreen
import app.vault2.PasswordViewModel

class PasswordDetailDestination(
    private val navController: NavController,
    private val viewModel: PasswordViewModel
) {
    @Composable
    fun drawDetailContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val passwordId = backStackEntry.arguments?.getString("passwordId")
            ?.toLongOrNull() ?: -1L
        // A missing, non-numeric, zero or negative id draws nothing. For example, "abc" becomes
        // null, then -1, so no screen appears.
        if (passwordId > 0) {
            SshKeyDetailScreen(
                viewModel = viewModel,
                passwordId = passwordId,
                onNavigateBack = {
                    if (!navController.popBackStack()) {
                        // popBackStack returned false, so there was nothing to go back to.
                        // popUpTo(0) inclusive clears the whole stack, which makes main the only
                        // entry.
                        navController.navigate(Screen.Main.createRoute()) {
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                },
                onNavigateToEdit = {
                    navController.navigate(Screen.PasswordEdit.createRoute(it)) { launchSingleTop = true }
                },
                onShowMessage = { title, text ->
                    navController.currentBackStackEntry?.savedStateHandle?.let {
                        // The store happens before navigate so that the current entry is still the
                        // detail screen when the message is saved on it.
                        storePendingMessage(it, PendingMessage(title, text))
                    }
                    navController.navigate(Screen.Message.createRoute()) { launchSingleTop = true }
                },
            )
        }
    }
}
