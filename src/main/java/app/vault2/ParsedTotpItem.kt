/*
 * Pairs a SecureItem with a TotpData value in one data class.
 */
package app.vault2

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

data class ParsedTotpItem(
    val item: SecureItem,
    val totpData: TotpData
)
