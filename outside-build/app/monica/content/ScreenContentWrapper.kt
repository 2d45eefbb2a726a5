/*
 * Shows the info screen, whose back action pops the shared navigation back stack.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.screens.InfoScreen

internal class ScreenContentWrapper(
    private val navController: NavHostController,
) {
    @Composable
    fun composeContent() {
        InfoScreen(onBack = { navController.popBackStack() })
    }
}
