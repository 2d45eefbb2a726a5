/*
 * Exposes a preferences flow as Flow<Any?>; each collect call collects upstream anew and passes
 * every snapshot to a FlowMapperCollector.
 */
package database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    private val upstream: Flow<Preferences>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowMapperCollector(collector))
    }
}
