/*
 * Wraps an upstream flow so each emitted list passes through EntryIdFilterCollector before
 * reaching the collector it is given.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntryIdFilterFlow(
    private val upstream: Flow<Any?>,
    private val filter: CategoryFilter,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EntryIdFilterCollector(collector, filter))
    }
}
