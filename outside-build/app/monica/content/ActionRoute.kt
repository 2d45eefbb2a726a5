/*
 * Renders a destination by passing the password and settings view models to launch with two
 * callbacks. One sets the caller-owned enabled flag to true, and the other navigates to the
 * forgot-password route.
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen as Routes
import app.ui.screens.launch
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel

class ActionRoute(private val passwordViewModel: PasswordViewModel, private val settingsViewModel: SettingsViewModel, private val navController: NavHostController, private val enabledState: MutableState<Boolean>) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // remember keeps one instance of the enable lambda across recompositions. The navigate
        // lambda is created anew on each recomposition.
        launch(passwordViewModel, settingsViewModel, remember { { enabledState.value = true } }) { navController.navigate(Routes.ForgotPassword.route) }
    }
}
