/*
 * Renders the settings actions screen with the compact-mode value collected from the view model's
 * settings state. It maps the screen's three callbacks to popping back, opening the sub-settings
 * route and turning compact mode off. The AnimatedContentScope receiver is exposed to descendants
 * through the CompositionLocal from getLazyState.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen
import app.ui.PlatformStateHolders
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.AppSettings

class SettingsRoute2(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.renderSettingsRoute(backStackEntry: NavBackStackEntry) {
        // collectAsState recomposes this route whenever the settings state changes, which keeps
        // compactMode current.
        val settingsState = viewModel.getSettingsState().collectAsState()
        CompositionLocalProvider(PlatformStateHolders.getLazyState() provides this) {
            app.ui.screens.SettingsActions(compactModeEnabled = readValue(settingsState).compactMode, onNavigateBack = { popBackAction(navController) }, onNavigateToLineCardSettings = { navigateToRoute(navController) }, onNavigateToNavigationCustomization = { clearFlag(viewModel) })
        }
    }
    
    companion object {
        /**
         * Wired to the navigation-customization callback, it sets compact mode to false and does
         * not navigate.
         */
        private fun clearFlag(viewModel: SettingsViewModel) {
            viewModel.setCompactMode(false)
        }

        private fun navigateToRoute(navController: NavHostController) {
            navController.navigate(Screen.SubSettings.createRoute())
        }

        private fun popBackAction(navController: NavHostController) {
            // The Boolean result is ignored, so with nothing to pop the user stays on this screen.
            navController.popBackStack()
        }

        private fun readStateValue(state: State<AppSettings>): AppSettings {
            return state.value
        }

        private fun readValue(state: State<AppSettings>): AppSettings {
            return readStateValue(state)
        }

    }
}
