/*
 * Finds the TOTP data bound to one password. Each secure item is decoded through the view model
 * and kept, paired with its item, only when its boundPasswordId equals passwordId; the item's
 * mdbxDatabaseId then picks among several matches.
 */
package app.vault2

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

internal class TotpLookupStep(
    private val passwordId: Long,
    private val viewModel: PasswordViewModel
) {

    suspend fun combine(
        items: List<SecureItem>,
        passwords: List<PasswordEntry>
    ): TotpData? {
        val password = passwords.firstOrNull { it.id == passwordId }
        val attachments = items.mapNotNull { item ->
            viewModel.loadTotpData(item)
                ?.takeIf { it.boundPasswordId == passwordId }
                ?.let { item to it }
        }
        // Prefer a TOTP item from the same database as the password, else any bound one
        return if (password?.mdbxDatabaseId != null) {
            attachments.firstOrNull { it.first.mdbxDatabaseId == password.mdbxDatabaseId }
                ?: attachments.firstOrNull()
        } else {
            // A missing password or one without a database prefers items also without one; null
            // when no item is bound.
            attachments.firstOrNull { it.first.mdbxDatabaseId == null } ?: attachments.firstOrNull()
        }?.second
    }

}
