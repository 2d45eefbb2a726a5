/*
 * Shows the reset-password screen. Back pops the current entry. Completion navigates to the main
 * route after removing the topmost main entry and everything above it.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.Screen as Routes
import crypto2.CryptoManager
import app.ui.screens.ResetPasswordScreen

/**
 * skipCurrentPassword is fixed at construction and passed straight to the screen.
 */
class SkipPasswordContent(private val cryptoManager: CryptoManager, private val navController: NavHostController, private val skipCurrentPassword: Boolean) {
    @Composable
    fun renderContent() {
        ResetPasswordScreen(cryptoManager, { navController.popBackStack() }, { navController.navigate(Routes.Main.route) { popUpTo(Routes.Main.route) { inclusive = true } } }, skipCurrentPassword)
    }
}
