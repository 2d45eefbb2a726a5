/*
 * Shows the OneDrive backup screen, backed by the password sync and item repositories passed in,
 * with a back action that only pops the navigation stack.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import app.ui.screens.OneDriveBackupScreen

internal class ScreenRoute3(
    private val passwordSyncRepository: app.vault.PasswordSyncRepository,
    private val itemRepository: app.vault.ItemRepository,
    private val navController: androidx.navigation.NavHostController,
) {
    @Composable
    fun Content(
        scope: androidx.compose.animation.AnimatedContentScope,
        navBackStackEntry: androidx.navigation.NavBackStackEntry,
    ) {
        // The lambda is built once per composition and handed to the screen. Back discards the
        // screen without any extra cleanup.
        val onBack = { popBackOnly(navController) }
        OneDriveBackupScreen(
            repository = passwordSyncRepository,
            itemRepository = itemRepository,
            onBack = onBack
        )
    }

    private fun popBackOnly(navController: androidx.navigation.NavHostController) {
        navController.popBackStack()
    }
}
