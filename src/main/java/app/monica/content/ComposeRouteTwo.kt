/*
 * Shows MdbxWebDavCreateScreen for one navigation destination, gives it the shared
 * LocalVaultManager, and returns to the previous destination when the screen calls back.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.screens.MdbxWebDavCreateScreen
import app.vault2.LocalVaultManager

class ComposeRouteTwo(
    private val localVaultManager: LocalVaultManager,
    private val navController: NavController
) {
    /**
     * Called from the MdbxWebDavCreateScreen callback; forwards to navController.popBackStack() and nothing
     * else.
     */
    private fun runAction() {
        // The Boolean result is ignored, so an empty back stack simply leaves the screen showing.
        navController.popBackStack()
    }

    /**
     * Must be called from composition; scope and backStackEntry are taken but never read, so
     * animation and route arguments do not affect this screen.
     */
    @Composable
    fun render(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MdbxWebDavCreateScreen(localVaultManager) {
            runAction()
        }
    }
}
