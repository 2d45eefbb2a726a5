/*
 * Renders the autofill settings destination: its back action pops the shared NavHostController,
 * and its two settings links navigate to the accessibility and usage-access routes.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.LocalAnimatedVisibilityScope
import app.ui.screens.AutofillSettingsV2Screen
import app.navigation.Screen

internal class ContentNavGraphEntry(
    private val navController: NavHostController,
) {
    @Composable
    fun composeEntry(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Provides this destination's AnimatedContentScope to everything inside the screen through
        // LocalAnimatedVisibilityScope; the entry argument is never read.
        CompositionLocalProvider(LocalAnimatedVisibilityScope provides scope) {
            AutofillSettingsV2Screen(
                onBack = { navController.popBackStack() },
                onNavigateToAccessibilitySettings = {
                    navController.navigate(Screen.AccessibilitySettings.route)
                },
                onNavigateToUsageAccessSettings = {
                    navController.navigate(Screen.UsageAccessSettings.route)
                },
            )
        }
    }
}
