/*
 * Renders ColorSchemeSelectionScreen with the injected SettingsViewModel and supplies both of its
 * navigation callbacks: back pops the current entry, and the custom-colors action pushes the
 * ColorSchemes route onto the back stack.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.Screen as Route
import app.ui.screens.ColorSchemeSelectionScreen
import app.vault2.SettingsViewModel

class RouteBarContent(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun renderContent() {
        ColorSchemeSelectionScreen(
            viewModel = viewModel,
            onBack = { goBack(navController) },
            onNavigateToCustomColors = { navigateToRoute(navController) },
        )
    }

    private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }

    /**
     * Adds a new entry for the ColorSchemes route on top of the current one, so back returns here.
     */
    private fun navigateToRoute(navController: NavHostController) {
        navController.navigate(Route.ColorSchemes.route)
    }
}
