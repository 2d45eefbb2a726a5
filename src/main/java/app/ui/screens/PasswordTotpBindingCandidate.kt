/*
 * Pairs a secure item with its TOTP data as one binding candidate.
 */
package app.ui.screens

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

data class PasswordTotpBindingCandidate(
    val item: SecureItem,
    val data: TotpData
)
