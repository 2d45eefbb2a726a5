/*
 * Hosts the TOTP picker screen under the animated content scope supplied by navigation and
 * connects its three callbacks to navigation. Back pops the stack. Choosing an item writes its id
 * under "totp_id" in the current entry's saved state before opening target selection, so that id
 * stays on the entry beneath the new screen. The third callback navigates to the picker's own
 * route with launchSingleTop.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders.lazyState as LocalAnimatedContentScope
import app.navigation.Screen
import raltatix.ru.monica.data.SecureItem
import ui.TotpPickerScreen
import app.vault2.SettingsViewModel

internal class TotpPickerRoute(
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun renderPickerRoute(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope is provided under the LocalAnimatedContentScope alias, so composables below
        // can read it without it being passed down.
        CompositionLocalProvider(LocalAnimatedContentScope provides scope) {
            // A fresh TotpPickerContent is made per composition; it holds only constructor
            // references, and its callbacks are remembered inside it.
            TotpPickerContent(settingsViewModel, navController).renderPickerContent()
        }
    }

    internal class TotpPickerContent(
        private val settingsViewModel: SettingsViewModel,
        private val navController: NavHostController,
    ) {
        @Composable
        fun renderPickerContent() {
                // Each lambda is remembered per navController, so TotpPickerScreen gets the same
                // instances across recompositions.
                val onBack = remember(navController) {
                    { popBackStack(navController) }
                }
                val onSave = remember(navController) {
                    { totp: SecureItem -> navigateToTargets(navController, totp) }
                }
                val onOpenUrl = remember(navController) {
                    { openPicker(navController) }
                }
                TotpPickerScreen(settingsViewModel, onBack, onSave, onOpenUrl)
        }

        companion object {
            @JvmStatic
            private fun popBackStack(navController: NavHostController) {
                navController.popBackStack()
            }

            @JvmStatic
            private fun navigateToTargets(navController: NavHostController, totp: SecureItem) {
                // The target screen reads the chosen code's id from this entry's saved state.
                navController.currentBackStackEntry?.savedStateHandle?.set("totp_id", totp.id)
                // launchSingleTop keeps a repeated pick from stacking a second target selection
                // screen when one is already on top.
                navController.navigate(Screen.TargetSelection.createRoute()) { launchSingleTop = true }
            }

            @JvmStatic
            private fun openPicker(navController: NavHostController) {
                // launchSingleTop prevents a duplicate picker entry when this route is already at
                // the top of the stack.
                navController.navigate(Screen.TotpPicker.route) { launchSingleTop = true }
            }
        }
    }
}
