/*
 * Keeps, from each upstream entry list, only favourite entries whose categoryId matches the
 * filter's value.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

internal class EntryIdFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val filter: CategoryFilter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<PasswordEntry>
        // The filter must be a Favorites instance, or the cast fails.
        downstream.emit(list.filter { it.categoryId == (filter as CategoryFilter.Favorites).value() && it.isFavorite })
    }
}
