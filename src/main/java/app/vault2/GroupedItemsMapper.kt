/*
 * Emits the list under groupId, or an empty list when the key is absent or null.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector

internal class GroupedItemsMapper(
    private val downstream: FlowCollector<Any?>,
    private val groupId: Long,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Map<Long, List<Any?>>)[groupId].orEmpty())
    }
}
