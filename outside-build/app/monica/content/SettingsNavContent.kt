/*
 * Wires one settings screen into navigation. The class holds a vault manager and a navigation
 * controller. Its composable entry point passes the vault manager and seven callbacks to
 * setGroupFlag: six of them push a fixed route built by a target's createRoute, and one pops the
 * back stack.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Screen.BackupTarget
import app.navigation.Screen.CompressionTarget
import app.navigation.Screen.KnownTarget
import app.navigation.Screen.LibraryTarget
import app.navigation.Screen.ProtectTarget
import app.navigation.Screen.RecentTarget
import app.ui.screens.setGroupFlag
import app.vault2.LocalVaultManager

class SettingsNavContent(
    private val vaultManager: LocalVaultManager,
    private val navController: NavController
) {
    /**
     * Each helper acts on the controller it is given. buildScreen always passes the constructor's
     * controller, so at run time the parameter and the field are the same object.
     */
    private fun navigateToBackup(navController: NavController) {
        navController.navigate(BackupTarget.createRoute())
    }

    private fun navigateToCompression(navController: NavController) {
        navController.navigate(CompressionTarget.createRoute())
    }

    private fun navigateToLibrary(navController: NavController) {
        navController.navigate(LibraryTarget.createRoute())
    }

    private fun navigateToKnown(navController: NavController) {
        navController.navigate(KnownTarget.createRoute())
    }

    private fun navigateToProtect(navController: NavController) {
        navController.navigate(ProtectTarget.createRoute())
    }

    private fun navigateToRecent(navController: NavController) {
        navController.navigate(RecentTarget.createRoute())
    }
    private fun popBackStack(navController: NavController) {
        navController.popBackStack()
    }

    @Composable
    fun AnimatedContentScope.buildScreen(it: NavBackStackEntry) {
        // The callbacks are positional, in the order back, library, known, protect, recent,
        // backup, compression. Reordering them silently changes which action opens which route.
        setGroupFlag(vaultManager, { popBackStack(navController) }, { navigateToLibrary(navController) }, { navigateToKnown(navController) }, { navigateToProtect(navController) }, { navigateToRecent(navController) }, { navigateToBackup(navController) }, { navigateToCompression(navController) })
    }
}
