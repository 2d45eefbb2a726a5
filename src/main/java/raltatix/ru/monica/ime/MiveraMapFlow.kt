/*
 * Exposes a flow of vault lists as a flow of (id, email, displayName) triple lists through
 * MiveraMapCollector.
 */
package raltatix.ru.monica.ime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.mivera.MiveraVault

class MiveraMapFlow(
    private val upstream: Flow<List<MiveraVault>>
) : Flow<List<Triple<Long, String, String>>> {
    override suspend fun collect(collector: FlowCollector<List<Triple<Long, String, String>>>) {
        // Collects upstream again for each collector.
        upstream.collect(MiveraMapCollector(collector))
    }
}
