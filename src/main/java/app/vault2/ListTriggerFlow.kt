/*
 * Turns each upstream emission into a true signal for the collector, via ListTriggerCollector.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListTriggerFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ListTriggerCollector(collector))
    }
}
