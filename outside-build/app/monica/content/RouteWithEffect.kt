/*
 * Guards the forgot-password destination. A one-time effect sends a locked session to the lock
 * route. While the crypto manager is unlocked, the forgot-password screen is shown with callbacks
 * to go back or to reset navigation to the main route.
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen as Routes
import crypto2.CryptoManager
import app.ui.screens.ForgotPasswordScreen
import app.vault2.PasswordViewModel

class RouteWithEffect(private val cryptoManager: CryptoManager, private val navController: NavHostController, private val passwordViewModel: PasswordViewModel) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // The Unit key runs the lock check once when this destination enters composition, not on
        // later recompositions.
        LaunchedEffect(Unit) { navigateIfNeededEffect(cryptoManager, navController) }
        // isLocked is read during composition, so nothing is drawn for a locked session.
        if (!cryptoManager.isLocked) {
            // Clears the whole back stack up to the graph's start
            ForgotPasswordScreen(passwordViewModel, remember(navController) { { navController.popBackStack() } }, remember(navController) { { navController.navigate(Routes.Main.route) { popUpTo(0) { inclusive = true } } } })
        }
    }
}
