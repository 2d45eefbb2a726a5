/*
 * Renders the add/edit billing address screen, with the route's addressId argument choosing the
 * mode. A positive id opens that address for editing. Any other value opens a blank form seeded
 * from pending storage defaults in the current back-stack entry's SavedStateHandle, which are
 * cleared or read once per entry and id.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.AddEditBillingAddressScreen
import app.vault2.BillingAddressViewModel

internal class AddressDestination(
    private val viewModel: BillingAddressViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun renderAddress(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The argument arrives as a string: "42" gives 42 and edit mode. A missing or non-numeric
        // value gives -1L, and "0" gives 0, so both open a new address.
        val addressId = backStackEntry.arguments?.getString("addressId")?.toLongOrNull() ?: -1L
        // Editing an existing address clears the pending storage defaults; a new one reads them
        val pendingDefaults = remember(backStackEntry, addressId) {
            if (addressId > 0L) {
                navController.currentBackStackEntry?.savedStateHandle?.let(::clearPendingDefaults)
                null
            } else {
                navController.currentBackStackEntry?.savedStateHandle?.let(::createPendingDefaults)
            }
        }

        // Only the category and MDBX database and folder defaults apply to addresses;
        // other pending values go unused.
        AddEditBillingAddressScreen(
            viewModel = viewModel,
            initialId = if (addressId > 0L) addressId else null,
            onNavigateBack = remember(navController) {
                { this.navigateBack(navController) }
            },
            initialCategoryId = pendingDefaults?.categoryId,
            initialDatabaseId = pendingDefaults?.mdbxDatabaseId,
            initialFolderId = pendingDefaults?.mdbxFolderId
        )
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
