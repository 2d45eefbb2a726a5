/*
 * Shows iconSettingsScreen as a navigation destination with the shared SettingsViewModel and a
 * back callback; the navBackStackEntry parameter is never read.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.iconSettingsScreen
import app.vault2.SettingsViewModel
import androidx.compose.runtime.Composable

class DeleteScreenSlotR(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        navBackStackEntry: NavBackStackEntry,
    ) {
            iconSettingsScreen(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() },
            )
    }
}
