/*
 * Shows the Mivera login screen backed by a MiveraSyncEntry view model. The first callback is a
 * plain pop, and the second navigates to Home. Before Home is shown, everything up to and
 * including the Vault route is popped, so Vault is not left beneath Home.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.mivera.settings.MiveraLoginScreen
import mivera.MiveraSyncEntry
import app.navigation.Screen as ScreenRoutes

class NavigationContent(private val navController: NavController) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm: MiveraSyncEntry = viewModel()

        MiveraLoginScreen(
            vm,
            { popBack(navController) },
            { navigateToRoute(navController) }
        )
    }

    private fun popBack(navController: NavController) {
        navController.popBackStack()
    }

    private fun navigateToRoute(navController: NavController) {
        navController.navigate(ScreenRoutes.Home.route) { configureNavigation(this) }
    }

    private fun configureNavigation(builder: NavOptionsBuilder) {
        builder.popUpTo(ScreenRoutes.Vault.route) { configurePopUpTo(this) }
    }

    /**
     * Setting inclusive removes the Vault entry itself, not just the entries above it, so pressing
     * back from Home cannot return to it.
     */
    private fun configurePopUpTo(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
