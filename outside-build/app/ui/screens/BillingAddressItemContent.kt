/*
 * Renders the billing address summary card for one lazy list item and routes its actions. Edit
 * expands the address section through the shared addressSectionExpanded state. Autofill runs the
 * location permission flow with the launcher and permissionState, then saves the chosen address.
 * Clear saves an empty BillingAddress. Every save runs as a coroutine in the supplied scope, so it
 * ends when that scope is cancelled.
 */
package app.ui.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.monica.content.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.AddressRepository
import raltatix.ru.monica.data.model.BillingAddress

/**
 * Billing address item of the CommonAccountTemplatesScreen list: shows the summary card and
 * wires its edit, autofill and clear actions.
 */
internal class BillingAddressItemContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val repository: AddressRepository,
    private val cardSettings: State<BillingAddress>,
    private val autoFillingState: MutableState<Boolean>,
    private val addressSectionExpanded: MutableState<Boolean>,
    private val permissionState: MutableState<Boolean>
) {
    @Composable
    fun drawItem(lazyItemScope: LazyItemScope) {
        val address = getBillingAddress(cardSettings)
        val fillingState = isAutoFilling(autoFillingState)

        ShowBillingAddressSummaryCard(
            address = address,
            isAutoFilling = fillingState,
            onEditAddress = { setAddressExpanded(addressSectionExpanded, true) },
            onAutofillAddress = { this.triggerAddressPicker() },
            onClearAddress = { this.triggerClearAddr() }
        )
    }

    private fun setAddressExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        setAddressSectionExpanded(state, expanded)
    }

    private fun triggerAddressPicker() {
        // Only the save step is written here: the launcher, permission state, context, scope and
        // autofill state go to handleLocationPermissionRequest, and its lambda gets a
        // BillingAddress to persist.
        handleLocationPermissionRequest(launcher, permissionState, context, scope, autoFillingState) { address ->
            triggerSaveAddr(address)
        }
    }

    private fun triggerSaveAddr(address: BillingAddress) {
        scope.launch {
            repository.save(address)
        }
    }

    private fun triggerClearAddr() {
        scope.launch {
            // Clearing overwrites the stored address with a default BillingAddress. The toast line
            // runs only after save returns, so if save throws, no confirmation is shown.
            repository.save(BillingAddress())
            val message = context.getString(ResourceIds.addressClearedMessage)
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
