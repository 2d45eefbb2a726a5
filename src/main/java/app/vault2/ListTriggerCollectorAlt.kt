package app.vault2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is discarded, and only the number of emissions reaches downstream.
 */
internal class ListTriggerCollectorAlt(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every upstream list, empty or not, signals true.
        downstream.emit(true)
    }
}
