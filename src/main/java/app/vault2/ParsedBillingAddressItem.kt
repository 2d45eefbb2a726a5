/*
 * Pairs a SecureItem with a BillingAddressData value in one data class.
 */
package app.vault2

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BillingAddressData

data class ParsedBillingAddressItem(
    val item: SecureItem,
    val addressData: BillingAddressData
)
