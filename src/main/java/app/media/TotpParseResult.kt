/*
 * Bundles parsed TOTP data with its label and account name.
 */
package app.media

import raltatix.ru.monica.data.model.TotpData

data class TotpParseResult(
    val totpData: TotpData,
    val label: String,
    val accountName: String
)
