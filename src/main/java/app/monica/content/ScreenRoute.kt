/*
 * Wraps the security-questions setup content for a navigation destination. It makes the given
 * animation scope available to everything composed inside it through a composition local.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.PlatformStateHolders.lazyState as LocalAnimatedVisibilityScope
import crypto2.CryptoManager

class ScreenRoute(
    private val cryptoManager: CryptoManager,
    private val navController: NavController
) {
    @Composable
    fun drawComposable(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Content inside this block reads the scope that was passed in. A new ScreenContent is
        // built on each recomposition of this function.
        CompositionLocalProvider(LocalAnimatedVisibilityScope provides scope) {
            ScreenContent(cryptoManager, navController).drawContent()
        }
    }
}
