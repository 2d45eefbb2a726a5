/*
 * Shows the billing address detail screen for the address id carried by a back stack entry, with
 * callbacks to go back or to open another address by id.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Screen.BillingAddressBoundTarget
import app.ui.screens.BillingAddressDetailScreen
import app.vault2.BillingAddressViewModel

class AddressDetailRoute(
    private val billingAddressViewModel: BillingAddressViewModel,
    private val navController: NavController
) {
    private fun popBackStack(navController: NavController) {
        navController.popBackStack()
    }

    private fun navigateToAddressDetail(navController: NavController, billingAddressId: Long) {
        navController.navigate(BillingAddressBoundTarget.createRoute(billingAddressId))
    }

    @Composable
    fun AnimatedContentScope.buildScreen(backStackEntry: NavBackStackEntry) {
        val addressIdStr = backStackEntry.arguments?.getString("addressId")
        // A missing or non-numeric argument becomes -1, and only ids above zero render anything.
        // "42" shows address 42, while "abc" or "0" leaves this destination empty.
        val addressId = addressIdStr?.toLongOrNull() ?: -1L
        if (addressId > 0) {
            BillingAddressDetailScreen(billingAddressViewModel, addressId, { popBackStack(navController) }, { navigateToAddressDetail(navController, it) })
        }
    }
}
