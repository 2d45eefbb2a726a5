/*
 * A no-argument callable that launches InsertEntryCoroutine in the given scope with this
 * repository and record. invoke returns at once, without waiting for the launched work.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.HistoryRepository
import raltatix.ru.monica.data.PasswordGenerationHistory

class InsertEntryAction(
    private val scope: CoroutineScope,
    private val repository: HistoryRepository,
    private val record: PasswordGenerationHistory,
) : () -> Unit {
    override fun invoke() {
        insertEntry()
    }

    private fun insertEntry() {
        scope.launch {
            InsertEntryCoroutine(repository, record)
        }
    }
}
