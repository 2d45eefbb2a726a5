/*
 * Hosts syncBackupScreen as a navigation destination and turns each of its callbacks into a
 * NavHostController move: back pops the stack, and the other targets push their route. The WebDav
 * flag comes from the SettingsViewModel settings state, which is read during composition, so the
 * screen recomposes when that state changes. Only the external backup target goes through
 * navigateWithPopUpTo, which sets up the options builder before the push.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import app.ui.animation.LocalAnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen as AppNavigation
import app.ui.screens.syncBackupScreen
import app.vault2.SettingsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState

class MainScreenContent(
    private val navController: NavHostController,
    private val viewModel: SettingsViewModel,
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        navBackStackEntry: NavBackStackEntry,
    ) {
            // Exposes this AnimatedContentScope through LocalAnimatedVisibilityScope, so
            // composables inside syncBackupScreen can read it without taking it as a parameter.
            CompositionLocalProvider(
                LocalAnimatedVisibilityScope provides this@renderContent,
            ) {
                // collectAsState needs no initial value because settings is a StateFlow; the only
                // field used from it is isWebDavEnabled.
                val settings = viewModel.settings
                    .collectAsState()
                    .value
                syncBackupScreen(
                    onNavigateBack = { navController.popBackStack() },
                    onNavigateToMiveraSettings = {
                        navController.navigate(AppNavigation.MiveraSettings.route)
                    },
                    onNavigateToMiveraVault = {
                        navController.navigate(AppNavigation.MiveraVault.route)
                    },
                    onNavigateToWebDavSettings = {
                        navController.navigate(AppNavigation.WebDavSettings.route)
                    },
                    onNavigateToWebDavBackup = {
                        navController.navigate(AppNavigation.WebDavBackup.route)
                    },
                    onNavigateToWebDavItems = {
                        navController.navigate(AppNavigation.StackCardWebDavEntry.route)
                    },
                    onNavigateToWebDavPreview = {
                        navController.navigate(AppNavigation.WebDavPreview.route)
                    },
                    onNavigateToExternalBackup = {
                        navController.navigate(AppNavigation.ExternalBackup.route) {
                            navigateWithPopUpTo(this)
                        }
                    },
                    onNavigateToSignatureVerification = {
                        navController.navigate(AppNavigation.SignatureVerification.route)
                    },
                    isWebDavEnabled = settings.isWebDavEnabled,
                )
            }
    }

    // Replaces an existing external backup entry instead of stacking another one
    private fun navigateWithPopUpTo(builder: androidx.navigation.NavOptionsBuilder) {
        // Pops back to the existing ExternalBackup entry and removes that entry too, so a stack of
        // A, ExternalBackup, B becomes A before the new ExternalBackup is pushed, and ends as A,
        // ExternalBackup.
        builder.popUpTo(AppNavigation.ExternalBackup.route) {
            inclusive = true
        }
        // Also skips the push when ExternalBackup is already on top.
        builder.launchSingleTop = true
    }
}
