/*
 * Shows the developer settings screen with two exits. One exit pops the current entry off the back
 * stack. The other navigates to the home route after removing every entry down to and including an
 * existing home entry. Because it also launches single-top, home ends up as one new entry.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.screens.DeveloperSettingsScreen
import app.vault2.SettingsViewModel
import app.navigation.Screen

internal class PopUpContent(
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        val onBack: () -> Unit = {
            popBackStack(navController)
        }
        val onBack2: () -> Unit = {
            navigateToHome(navController)
        }
        DeveloperSettingsScreen(
            settingsViewModel,
            onBack,
            onBack2
        )
    }

    companion object {

        private fun popBackStack(navController: NavHostController) {
            // The Boolean result is ignored, so onBack does nothing when there is nothing to pop.
            navController.popBackStack()
        }

        private fun navigateToHome(navController: NavHostController) {
            navController.navigate(Screen.Home.route) {
                configureNavOptions(this)
            }
        }

        private fun configureNavOptions(options: NavOptionsBuilder) {
            options.popUpTo(Screen.Home.route) {
                configurePopUpTo(this)
            }
            options.launchSingleTop = true
        }

        private fun configurePopUpTo(popUpTo: PopUpToBuilder) {
            popUpTo.inclusive = true
        }
    }
}
