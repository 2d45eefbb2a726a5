/*
 * Runs a password search for query and returns only the first list the result flow emits, ignoring
 * later updates.
 */
package raltatix.ru.monica.autofill_ng

import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.PasswordEntry

internal class QueryAutofillAction(
    private val repository: PasswordSyncRepository,
    private val query: String
) {
    suspend operator fun invoke(): List<PasswordEntry> =
        repository.searchEntries(query).first()
}
