package app.ime

import raltatix.ru.monica.data.model.TotpData

/**
 * One authenticator in the keyboard; the code is generated from [totpData] when it is typed.
 */
data class MonicaImeAuthenticatorEntry(
    val id: Long,
    val title: String,
    val accountName: String,
    val isFavorite: Boolean,
    val totpData: TotpData
)
