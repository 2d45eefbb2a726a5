/*
 * Shows the permission management screen, exposes the AnimatedContentScope through the
 * CompositionLocal from getLazyState, and pops the back stack when the screen asks to go back.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
import app.ui.screens.PermissionManagementScreen

class BackButtonRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.renderBackRoute(backStackEntry: NavBackStackEntry) {
        CompositionLocalProvider(PlatformStateHolders.getLazyState() provides this) {
            PermissionManagementScreen(onNavigateBack = { navigateUpAction(navController) })
        }
    }
    
    companion object {
        private fun navigateUpAction(navController: NavHostController) {
            // There is no fallback: if nothing can be popped, the screen stays.
            navController.popBackStack()
        }
    }
}
