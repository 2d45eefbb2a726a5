/*
 * Shows KeePassScreen for a navigation destination, handing it the injected LocalKeePassViewModel;
 * the screen's back callback pops the top entry of the NavHostController's back stack, returning
 * to whatever destination opened it.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.KeePassScreen
import app.vault2.LocalKeePassViewModel

class RouteContentWrapper(
    private val viewModel: LocalKeePassViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        KeePassScreen(
            viewModel = viewModel,
            onBack = { goBack(navController) },
        )
    }

    private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
