/*
 * Shows the security-questions setup screen, and both leaving the screen and finishing setup pop
 * one back-stack entry.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.screens.SecurityQuestionsSetupScreen
import crypto2.CryptoManager

class ScreenContent(
    private val cryptoManager: CryptoManager,
    private val navController: NavController
) {
    @Composable
    fun drawContent() {
        SecurityQuestionsSetupScreen(
            securityManager = cryptoManager,
            onNavigateBack = { navController.popBackStack() },
            onSetupComplete = { navController.popBackStack() },
        )
    }
}
