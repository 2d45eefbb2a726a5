package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps entries in the filter's category that have no miveraCipherId, per upstream list.
 */
internal class UnlinkedEntryFilterFlow(
    private val upstream: Flow<Any?>,
    private val filter: CategoryFilter,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UnlinkedEntryFilterCollector(collector, filter))
    }
}
