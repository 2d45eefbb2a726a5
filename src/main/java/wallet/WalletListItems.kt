package wallet

import app.brand.WalletItem
import app.brand.WalletItemType
import app.vault2.CategoryFilter
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.CardWalletDataCodec

/** The card wallet's row of a bank card; the view model hands its itemData decrypted. */
fun bankCardListItem(item: SecureItem): WalletItem =
    WalletItem(item, WalletItemType.BANK_CARD, bankCardData = CardWalletDataCodec.parseBankCardData(item.itemData))

fun documentListItem(item: SecureItem): WalletItem =
    WalletItem(item, WalletItemType.DOCUMENT, documentData = CardWalletDataCodec.parseDocumentData(item.itemData))

fun billingAddressListItem(item: SecureItem): WalletItem =
    WalletItem(item, WalletItemType.BILLING_ADDRESS, billingAddressData = CardWalletDataCodec.parseBillingAddressData(item.itemData))

/** Whether [filter] shows one Mivera vault (whole, a folder, starred or uncategorized). */
fun isBitwardenFilter(filter: CategoryFilter): Boolean = bitwardenVaultIdOf(filter) != null

/** The vault a Mivera filter shows, else null. */
fun bitwardenVaultIdOf(filter: CategoryFilter): Long? = when (filter) {
    is CategoryFilter.MiveraVaultFilter -> filter.vaultId
    is CategoryFilter.MiveraFolderFilter -> filter.vaultId
    is CategoryFilter.MiveraStarred -> filter.vaultId
    is CategoryFilter.MiveraUncategorized -> filter.vaultId
    else -> null
}
