/*
 * Wraps the developer settings content for one destination. It provides the destination's
 * AnimatedContentScope through PlatformStateHolders.lazyState, then builds and invokes a new
 * PopUpContent on each composition.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
import app.vault2.SettingsViewModel

internal class SecondaryNavContent(
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CompositionLocalProvider(PlatformStateHolders.lazyState provides scope) {
            PopUpContent(settingsViewModel, navController)()
        }
    }
}
