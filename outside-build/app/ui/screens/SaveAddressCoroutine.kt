/*
 * Saves a billing address, then shows a short toast and clears field through setBillingAddress.
 * These steps run in order after the suspending save returns, so if the save throws, neither the
 * toast nor the reset happens.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.data.AddressRepository
import raltatix.ru.monica.data.model.BillingAddress
import raltatix.ru.monica.data.model.isEmpty

class SaveAddressCoroutine(
    private val enText: AddressRepository,
    private val template: BillingAddress,
    private val enName: Context,
    private val field: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        enText.saveBillingAddress(template)
        Toast.makeText(enName, getTranslation(template), Toast.LENGTH_SHORT).show()
        setBillingAddress(field, false)
    }

    /**
     * An address for which isEmpty() holds gets the empty-address message; any other address gets
     * the normal saved message.
     */
    private fun getTranslation(billingAddress: BillingAddress) =
        when {
            billingAddress.isEmpty() -> enName.getString(ResourceIds.emptyAddressSavedMessage)
            else -> enName.getString(ResourceIds.addressSavedMessage)
        }
}
