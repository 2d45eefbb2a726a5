/*
 * Wraps an upstream flow of maps keyed by group id so each emission reaches the collector as only
 * the list for groupId.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedItemsFlow(
    private val upstream: Flow<Any?>,
    private val groupId: Long,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GroupedItemsMapper(
                downstream = collector,
                groupId = groupId,
            ),
        )
    }
}
