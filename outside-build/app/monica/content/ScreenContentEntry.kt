/*
 * Provides the destination's AnimatedContentScope through LocalAnimatedVisibilityScope and hands
 * drawing to ScreenContentWrapper, which shows the info screen with back popping the stack.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.LocalAnimatedVisibilityScope

internal class ScreenContentEntry(
    private val navController: NavHostController,
) {
    @Composable
    fun composeEntry(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CompositionLocalProvider(LocalAnimatedVisibilityScope provides scope) {
            // A fresh wrapper is built on each composition; it holds nothing but the controller,
            // so nothing carries over between calls.
            ScreenContentWrapper(navController).composeContent()
        }
    }
}
