package app.vault2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is ignored, and only the fact that upstream emitted matters.
 */
internal class ListTriggerCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every upstream list, empty or not, signals true.
        downstream.emit(true)
    }
}
