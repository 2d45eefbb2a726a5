/*
 * Renders the settings screen with a back action that pops the current entry off the navigation
 * back stack.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.screens.SettingsScreen
import app.vault2.SettingsViewModel

class ScreenWithBackContent(private val settingsViewModel: SettingsViewModel, private val navController: NavHostController) {
    @Composable
    fun renderContent() {
        SettingsScreen(settingsViewModel, { navController.popBackStack() })
    }
}
