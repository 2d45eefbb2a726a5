/*
 * Shows MdbxOneDriveOpenScreen for one navigation destination, gives it the shared
 * LocalVaultManager, and leaves the destination when the screen reports it is finished.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.MdbxOneDriveOpenScreen
import app.vault2.LocalVaultManager
import androidx.navigation.NavController

class ComposeRouteFive(
    private val localVaultManager: LocalVaultManager,
    private val navController: NavController
) {
    /**
     * Called from the MdbxOneDriveOpenScreen callback; forwards to navController.popBackStack() and nothing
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
        MdbxOneDriveOpenScreen(localVaultManager) {
            runAction()
        }
    }
}
