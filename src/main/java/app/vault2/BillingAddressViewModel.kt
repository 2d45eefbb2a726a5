package app.vault2

import android.app.Application
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.StorageTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** The billing address screens' state, beside the bank cards and documents of the card wallet. */
class BillingAddressViewModel(application: Application) : WalletItemViewModel(application, EntryType.BILLING_ADDRESS) {
    val billingAddressItems: Flow<List<SecureItem>> = items

    /**
     * Creates the address when id is null, else rewrites that item. Keys of previousItemData that
     * BillingAddressData doesn't know are carried over.
     */
    suspend fun saveBillingAddress(
        id: Long?, title: String, data: BillingAddressData, notes: String, isFavorite: Boolean, categoryId: Long? = null,
        previousItemData: String? = null, storageTarget: StorageTarget = StorageTarget.MonicaLocal(categoryId)
    ): Long {
        val json = CardWalletDataCodec.encodeBillingAddressData(data).let { encoded ->
            val previous = previousItemData?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
                ?: return@let encoded
            val known = BillingAddressData.serializer().descriptor.elementNames.toSet()
            JsonObject(previous.filterKeys { it !in known } + Json.parseToJsonElement(encoded).jsonObject).toString()
        }
        if (id == null) return insert(title, json, notes, isFavorite, categoryId, storageTarget = storageTarget)
        update(id, title, json, notes, isFavorite, storageTarget = storageTarget)
        return id
    }

    fun deleteAddress(id: Long) = delete(id)

    /** Moves the address into [categoryId] locally, or into an MDBX database; false when it fails. */
    suspend fun moveItem(id: Long, categoryId: Long?, mdbxDatabaseId: Long?, mdbxFolderId: String?): Boolean =
        moveItem(id, categoryId, null, null, null, null, mdbxDatabaseId, mdbxFolderId)

    /** A copy of [item] locally in [categoryId], or in an MDBX database; null when it fails. */
    suspend fun copyToTarget(item: SecureItem, categoryId: Long?, mdbxDatabaseId: Long?, mdbxFolderId: String?): Long? =
        runCatching { insertCopy(item, storageTargetOf(categoryId, null, null, mdbxDatabaseId, mdbxFolderId, null, null)) }.getOrNull()

    /** The address list's favourite toggle. */
    fun setOrderValue(id: Long) = toggleFavorite(id)
}
