/*
 * Fetches one password entry by id and runs one callback: onFound with the entry and a true flag,
 * or onMissing when the lookup returns null.
 */
package raltatix.ru.monica.autofill_ng

import app.vault.PasswordSyncRepository
import raltatix.ru.monica.data.PasswordEntry

internal class LoadPasswordEntryAction(
    private val repository: PasswordSyncRepository,
    private val id: Long,
    private val onFound: (PasswordEntry, Boolean) -> Unit,
    private val onMissing: () -> Unit
) {
    suspend operator fun invoke() {
        val entry = repository.getEntryById(id)
        if (entry != null) {
            onFound(entry, true)
        } else {
            onMissing()
        }
    }
}
