package app.vault2

import android.app.Application
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.CardWalletDataCodec
import kotlinx.coroutines.flow.Flow

/** The billing address screens' state, beside the bank cards and documents of the card wallet. */
class BillingAddressViewModel(application: Application) : WalletItemViewModel(application, EntryType.BILLING_ADDRESS) {
    val billingAddressItems: Flow<List<SecureItem>> = items

    /** Creates the address when id is null, else rewrites that item. */
    suspend fun saveBillingAddress(
        id: Long?, title: String, data: BillingAddressData, notes: String, isFavorite: Boolean, categoryId: Long? = null
    ): Long {
        val json = CardWalletDataCodec.encodeBillingAddressData(data)
        if (id == null) return insert(title, json, notes, isFavorite, categoryId)
        update(id, title, json, notes, isFavorite)
        return id
    }

    fun deleteAddress(id: Long) = delete(id)
}
