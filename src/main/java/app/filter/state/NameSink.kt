/*
 * Collects string values by assigning each one, null included, to the filter state's query.
 */
package app.filter.state

import kotlinx.coroutines.flow.FlowCollector

private class NameSink(private val filterState: StorageFilterState) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        filterState.query = value
    }
}
