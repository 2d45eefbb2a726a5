package app.filter.state

import z7.FlowCollector

private class NameSink(private val filterState: StorageFilterState) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value reaches setQuery unchanged.
        filterState.setQuery(value)
    }
}
