/*
 * Opens the bank card editor, either for an existing card named by the "cardId" argument or for a
 * new card. Only a new card receives a category id from the pending defaults in the saved state
 * handle.
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.AddEditBankCardScreen
import app.vault2.BankCardViewModel

class CardDetailRoute(private val bankCardViewModel: BankCardViewModel, private val navController: NavHostController) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // A missing or non-numeric id becomes -1. For example, "42" edits card 42, while "abc" or
        // "0" opens an empty editor because the screen receives null.
        val cardId = backStackEntry.arguments?.getString("cardId")?.toLongOrNull() ?: -1L
        // Only a new card (no valid id) takes over the category ids from the saved state
        val categoryIds = remember(backStackEntry, cardId) { if (cardId > 0) { navController.currentBackStackEntry?.savedStateHandle?.let { clearPendingDefaults(it) }; null } else navController.currentBackStackEntry?.savedStateHandle?.let { createPendingDefaults(it) } }
        AddEditBankCardScreen(bankCardViewModel, cardId.takeIf { it > 0 }, { navController.popBackStack() }, categoryIds?.categoryId)
    }
}
