/*
 * Shows the security questions setup screen with two callbacks, each remembered per controller.
 * Leaving setup and finishing it act the same way: each pops one entry off the navigation back
 * stack, back to the screen that opened setup.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ui.screens.SecurityQuestionsSetupScreen
import crypto2.CryptoManager

internal class ScaffoldContent(
    private val cryptoManager: CryptoManager,
    private val navController: NavHostController
) {
    @Composable
    fun renderScaffoldContent() {
        val onNavigateBack: Function0<Unit> = remember(navController) {
            { navigateBackFirst(navController) }
        }
        val onNavigateToMainScreen: Function0<Unit> = remember(navController) {
            { navigateBackSecond(navController) }
        }
        // The crypto manager goes to the screen as its securityManager.
        SecurityQuestionsSetupScreen(
            securityManager = cryptoManager,
            onNavigateBack = onNavigateBack,
            onSetupComplete = onNavigateToMainScreen
        )
    }

    private fun navigateBackFirst(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun navigateBackSecond(navController: NavHostController) {
        navController.popBackStack()
    }
}
