/*
 * Reads the "skipCurrentPassword" route argument and shows the reset-password content. The
 * destination's animation scope is provided through the local from
 * PlatformStateHolders.getLazyState().
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import crypto2.CryptoManager
import app.ui.PlatformStateHolders

class SkipPasswordRoute(private val cryptoManager: CryptoManager, private val navController: NavHostController) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Bundle.getBoolean already returns false for a missing key, so the elvis only applies
        // when the arguments bundle is null.
        val skipCurrentPassword = backStackEntry.arguments?.getBoolean("skipCurrentPassword") ?: false
        CompositionLocalProvider(PlatformStateHolders.getLazyState() provides scope) {
            SkipPasswordContent(cryptoManager, navController, skipCurrentPassword).renderContent()
        }
    }
}
