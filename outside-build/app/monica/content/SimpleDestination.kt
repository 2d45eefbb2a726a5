/*
 * Wraps caller-supplied composable content in SimpleContentScreen and gives it a back callback
 * that pops the navigation back stack. The scope and entry parameters go unused.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.SimpleContentScreen

internal class SimpleDestination(
    private val navController: NavHostController,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderSimple(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Remembered per controller, so each recomposition passes the same callback.
        val onNavigateBack = remember(navController) {
            { navigateBack(navController) }
        }
        SimpleContentScreen(onNavigateBack, content)
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
