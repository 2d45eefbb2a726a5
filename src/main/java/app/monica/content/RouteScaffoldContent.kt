/*
 * Renders RouteBarContent's color-scheme selection for a navigation destination while exposing
 * that destination's AnimatedContentScope to everything below it through the
 * LocalAnimatedContentScope composition local.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders.lazyState as LocalAnimatedContentScope
import app.vault2.SettingsViewModel

class RouteScaffoldContent(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Only composables inside this block see the provided scope; a fresh RouteBarContent is
        // built each time this content recomposes, always with the same view model and controller.
        CompositionLocalProvider(LocalAnimatedContentScope provides scope) {
            RouteBarContent(
                viewModel = viewModel,
                navController = navController,
            ).renderContent()
        }
    }
}
