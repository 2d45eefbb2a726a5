/*
 * Shows the security questions verification screen. Backing out pops one entry. Passing
 * verification opens the verification target route built with true and pops up to the verification
 * route inclusively. The verification screen then leaves the back stack, so back from the target
 * does not return to it.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.Screen
import app.ui.screens.SecurityQuestionsVerificationScreen
import crypto2.CryptoManager

internal class ScreenDestination(
    private val cryptoManager: CryptoManager,
    private val navController: NavHostController
) {
    @Composable
    fun renderScreen(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val onNavigateBack = remember(navController) {
            { navigateBackTarget(navController) }
        }
        val onVerificationSuccess = remember(navController) {
            { navigateToRoute(navController) }
        }
        SecurityQuestionsVerificationScreen(
            cryptoManager = cryptoManager,
            onNavigateBack = onNavigateBack,
            onVerificationSuccess = onVerificationSuccess
        )
    }

    private fun navigateBackTarget(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun navigateToRoute(navController: NavHostController) {
        // The options builder runs within this navigate call, so the pop happens together with the
        // push of the target.
        navController.navigate(Screen.VerificationTarget.createRoute(true)) {
            configureNavigation(this)
        }
    }

    private fun configureNavigation(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(Screen.SecurityQuestionsVerification.route) {
            setPopUpInclusive(this)
        }
    }

    private fun setPopUpInclusive(popUpTo: PopUpToBuilder) {
        // Inclusive removes the SecurityQuestionsVerification entry itself, not only the entries
        // above it.
        popUpTo.inclusive = true
    }
}
