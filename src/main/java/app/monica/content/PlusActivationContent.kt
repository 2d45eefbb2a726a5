/*
 * Shows the Plus activation screen. Dismissing pops it, and activating asks PlusBilling to
 * activate with a callback that turns on compact mode in settings. The screen is not popped after
 * activation.
 */
package app.monica.content

import activation.PlusBilling
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import app.ui.screens.PlusActivationScreen
import app.vault2.SettingsViewModel

class PlusActivationContent(
    private val navController: NavController,
    private val settings: SettingsViewModel
) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PlusActivationScreen(
            onDismiss = { dismissScreen(navController) },
            onActivate = {
                PlusBilling.activate { settings.setCompactMode(true) }
            }
        )
    }

    private fun dismissScreen(navController: NavController) {
        navController.popBackStack()
    }
}
