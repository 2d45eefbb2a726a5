/*
 * Hosts CustomColorSettingsScreen for a navigation destination, sharing the injected
 * SettingsViewModel with it and returning to the previous destination by popping the
 * NavHostController's back stack when the screen asks to go back.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.CustomColorSettingsScreen
import app.vault2.SettingsViewModel

class RouteActionContent(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CustomColorSettingsScreen(
            viewModel = viewModel,
            onBack = { goBack(navController) },
        )
    }

    private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
