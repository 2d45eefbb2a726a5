/*
 * Keeps, from each upstream entry list, only entries whose importedAt equals the Timestamp
 * filter's value.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

internal class EntryTimestampFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val filter: CategoryFilter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<PasswordEntry>
        // Any filter other than Timestamp fails the cast.
        downstream.emit(list.filter { it.importedAt == (filter as CategoryFilter.Timestamp).value() })
    }
}
