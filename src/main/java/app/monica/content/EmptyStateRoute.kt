/*
 * Shows the local vault creation screen for the given vault manager, with one callback that pops
 * the back stack.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.screens.MdbxLocalCreateScreen
import app.vault2.LocalVaultManager

class EmptyStateRoute(
    private val vaultManager: LocalVaultManager,
    private val navController: NavController
) {
    private fun popBackStack(navController: NavController) {
        navController.popBackStack()
    }

    @Composable
    fun AnimatedContentScope.buildScreen(it: NavBackStackEntry) {
        // The back stack entry is not read, because this screen takes no route arguments.
        MdbxLocalCreateScreen(vaultManager, { popBackStack(navController) })
    }
}
