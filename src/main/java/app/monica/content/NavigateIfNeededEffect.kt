/*
 * Sends a locked session to the lock route, removing the forgot-password entry and everything
 * above it from the back stack.
 */
package app.monica.content

import androidx.navigation.NavHostController
import app.navigation.Screen as Routes
import crypto2.CryptoManager

suspend fun navigateIfNeededEffect(cryptoManager: CryptoManager, navController: NavHostController) {
    if (cryptoManager.isLocked) { navController.navigate(Routes.Lock.route) { popUpTo(Routes.ForgotPassword.route) { inclusive = true } }
    }
}
