/*
 * Emits true to the collector once per upstream emission, through ListTriggerCollectorAlt,
 * whatever the value.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListTriggerFlowAlt(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ListTriggerCollectorAlt(collector))
    }
}
