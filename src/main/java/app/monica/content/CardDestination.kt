/*
 * Shows the detail screen for one bank card, picked by the route's cardId argument. Back pops the
 * stack. Edit pushes the add/edit card route on top, so leaving the editor returns to this detail
 * screen.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen
import app.ui.screens.BankCardDetailScreen
import app.vault2.BankCardViewModel

internal class CardDestination(
    private val viewModel: BankCardViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun renderCard(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val cardId = backStackEntry.arguments?.getString("cardId")?.toLongOrNull() ?: -1L
        // An id that is missing, non-numeric or not positive renders nothing for this destination.
        if (cardId > 0) {
            BankCardDetailScreen(
                viewModel = viewModel,
                cardId = cardId,
                onNavigateBack = remember(navController) {
                    { this.navigateBackFromCard(navController) }
                },
                onEdit = remember(navController) {
                    { id: Long -> this.navigateToCard(navController, id) }
                }
            )
        }
    }

    private fun navigateBackFromCard(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun navigateToCard(navController: NavHostController, id: Long) {
        navController.navigate(Screen.AddEditBankCard.createRoute(id))
    }
}
