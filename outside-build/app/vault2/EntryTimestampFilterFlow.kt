/*
 * Wraps an upstream flow so each emitted list is narrowed by EntryTimestampFilterCollector before
 * the given collector receives it.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntryTimestampFilterFlow(
    private val upstream: Flow<Any?>,
    private val filter: CategoryFilter,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EntryTimestampFilterCollector(collector, filter))
    }
}
