/*
 * Hosts the security questions setup content inside a composition local that makes the
 * navigation's AnimatedContentScope available to everything composed below it.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
import crypto2.CryptoManager

internal class ScaffoldDestination(
    private val cryptoManager: CryptoManager,
    private val navController: NavHostController
) {
    @Composable
    fun renderScaffold(scope: AnimatedContentScope, it: NavBackStackEntry) {
        CompositionLocalProvider(
            PlatformStateHolders.getLazyState() provides scope
        ) {
            // A new ScaffoldContent is built on each composition. It holds nothing beyond the
            // crypto manager and the controller.
            ScaffoldContent(cryptoManager, navController).renderScaffoldContent()
        }
    }
}
