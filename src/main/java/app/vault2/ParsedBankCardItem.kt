/*
 * Pairs a SecureItem with a BankCardData value in one data class.
 */
package app.vault2

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData

data class ParsedBankCardItem(
    val item: SecureItem,
    val cardData: BankCardData
)
