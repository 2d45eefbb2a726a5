/*
 * Shows the main item screen for a category chosen by the "initialType" route argument. The chosen
 * category is kept in saveable state, so later switches survive recreation. Category and location
 * ids come from the saved state handle of the current entry and are passed on unchanged. If that
 * lookup yields null, every id is passed as null.
 */
package app.monica.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.SimpleMainScreen
import app.ui.screens.ItemCategory
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.CategoryMenuFlags

class PasswordTypeRoute(private val navController: NavHostController, private val bankCardViewModel: BankCardViewModel, private val categoryMenuFlags: CategoryMenuFlags, private val billingAddressViewModel: BillingAddressViewModel) {
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // A missing argument becomes an empty string, which valueOf rejects, so it lands in the
        // fallback below.
        val initialType = backStackEntry.arguments?.getString("initialType") ?: ""
        // Keyed on backStackEntry, so getCategoryIds runs once per entry, not on each
        // recomposition. It reads navController's current entry rather than backStackEntry itself.
        val categoryIds = remember(backStackEntry) { navController.currentBackStackEntry?.savedStateHandle?.let { getCategoryIds(it) } }
        val saveableStateHolder = rememberSaveableStateHolder()
        // A missing or unknown type falls back to bank cards
        val categoryState = rememberSaveable(initialType) {
            mutableStateOf(runCatching {
                ItemCategory.valueOf(initialType)
            }.getOrDefault(ItemCategory.BANK_CARDS))
        }
        // The change callback writes into categoryState, so a category picked on screen replaces
        // the initial one. Back pops this entry.
        SimpleMainScreen(categoryState.value, { categoryState.value = it }, { navController.popBackStack() }, bankCardViewModel, categoryMenuFlags, billingAddressViewModel, saveableStateHolder, categoryIds?.categoryId, categoryIds?.databaseId, categoryIds?.groupPath, categoryIds?.vaultId, categoryIds?.folderId, categoryIds?.sourceId, categoryIds?.sourceName)
    }
}
