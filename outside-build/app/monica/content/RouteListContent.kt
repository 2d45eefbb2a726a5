/*
 * Shows the screen drawn by renderField for a navigation destination, giving it the injected
 * PasswordViewModel and a back callback; goBack removes the current entry from the top of the
 * NavHostController's back stack.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.renderField
import app.vault2.PasswordViewModel

class RouteListContent(
    private val navController: NavHostController,
    private val viewModel: PasswordViewModel,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        renderField(
            onBack = { goBack(navController) },
            viewModel = viewModel,
        )
    }

    private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
