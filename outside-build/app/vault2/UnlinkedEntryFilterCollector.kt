/*
 * Keeps, from each upstream entry list, only entries in the Unlinked filter's category whose
 * miveraCipherId is null.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

internal class UnlinkedEntryFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val filter: CategoryFilter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<PasswordEntry>
        // Requires an Unlinked filter; an empty list is still emitted, as an empty list.
        downstream.emit(list.filter { it.categoryId == (filter as CategoryFilter.Unlinked).value() && it.miveraCipherId == null })
    }
}
