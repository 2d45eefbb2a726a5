package app.brand

import app.vault2.CategoryFilter
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.DocumentData

/** The three kinds of entries the card wallet lists. */
enum class WalletItemType {
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS,
}

/**
 * One row of the card wallet: the stored item with its parsed data (the one of its [type]; the
 * others are null). [key] is unique across the three kinds, whose ids may repeat.
 */
data class WalletItem(
    val item: SecureItem,
    val type: WalletItemType,
    val bankCardData: BankCardData? = null,
    val documentData: DocumentData? = null,
    val billingAddressData: BillingAddressData? = null,
) {
    val id: Long get() = item.id

    val key: String get() = "${type.name}-${item.id}"

    /** Whether the item stands where [filter] looks: local (no external source), a category, a database, a vault. */
    fun matchesFilter(filter: CategoryFilter): Boolean {
        val local = item.keepassDatabaseId == null && item.mdbxDatabaseId == null && item.miveraVaultId == null
        return when (filter) {
            CategoryFilter.All -> true
            CategoryFilter.Local -> local
            CategoryFilter.Starred -> item.isFavorite
            CategoryFilter.Uncategorized -> item.categoryId == null
            CategoryFilter.LocalStarred -> local && item.isFavorite
            CategoryFilter.LocalUncategorized -> local && item.categoryId == null
            is CategoryFilter.Custom -> item.categoryId == filter.id
            is CategoryFilter.KeePassDatabaseFilter -> item.keepassDatabaseId == filter.databaseId
            is CategoryFilter.KeePassGroupFilter ->
                item.keepassDatabaseId == filter.databaseId && item.keepassGroupPath == filter.groupPath
            is CategoryFilter.KeePassStarred -> item.keepassDatabaseId == filter.databaseId && item.isFavorite
            is CategoryFilter.KeePassUncategorized ->
                item.keepassDatabaseId == filter.databaseId && item.keepassGroupPath.isNullOrEmpty()
            is CategoryFilter.MdbxDatabaseFilter -> item.mdbxDatabaseId == filter.databaseId
            is CategoryFilter.MdbxFolderFilter -> item.mdbxDatabaseId == filter.databaseId && item.mdbxFolderId == filter.folderId
            is CategoryFilter.MiveraVaultFilter -> item.miveraVaultId == filter.vaultId
            is CategoryFilter.MiveraFolderFilter -> item.miveraVaultId == filter.vaultId && item.miveraFolderId == filter.folderId
            is CategoryFilter.MiveraStarred -> item.miveraVaultId == filter.vaultId && item.isFavorite
            is CategoryFilter.MiveraUncategorized -> item.miveraVaultId == filter.vaultId && item.miveraFolderId == null
        }
    }

    /** A blank query matches everything; otherwise the title, notes or the shown fields contain it. */
    fun matchesQuery(query: String): Boolean {
        if (query.isBlank()) return true
        val fields = listOfNotNull(item.title, item.notes) + when (type) {
            WalletItemType.BANK_CARD -> listOfNotNull(bankCardData?.cardholderName, bankCardData?.bankName, bankCardData?.cardNumber?.takeLast(4))
            WalletItemType.DOCUMENT -> listOfNotNull(documentData?.fullName, documentData?.documentNumber)
            WalletItemType.BILLING_ADDRESS -> listOfNotNull(
                billingAddressData?.fullName, billingAddressData?.company, billingAddressData?.addressLine1,
                billingAddressData?.city, billingAddressData?.country
            )
        }
        return fields.any { it.contains(query, ignoreCase = true) }
    }
}
