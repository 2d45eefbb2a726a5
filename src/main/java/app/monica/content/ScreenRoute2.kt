/*
 * Shows the settings screen and exposes this destination's animation scope to it through the
 * composition local aliased from PlatformStateHolders.lazyState.
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders.lazyState as LocalAnimatedVisibilityScope
import app.vault2.SettingsViewModel

class ScreenRoute2(private val settingsViewModel: SettingsViewModel, private val navController: NavHostController) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Only composables inside this block read scope from the local. A fresh
        // ScreenWithBackContent is built on each recomposition.
        CompositionLocalProvider(LocalAnimatedVisibilityScope provides scope) {
            ScreenWithBackContent(settingsViewModel, navController).renderContent()
        }
    }
}
