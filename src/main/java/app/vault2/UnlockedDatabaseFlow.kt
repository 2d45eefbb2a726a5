/*
 * Flow wrapper whose collect call runs the upstream collection through UnlockedDatabaseCollector,
 * so its collectors receive only lists with no remote-sync databases.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.LocalKeePassDatabase

class UnlockedDatabaseFlow(
    private val upstream: Flow<List<LocalKeePassDatabase>>
) : Flow<List<LocalKeePassDatabase>> {
    override suspend fun collect(collector: FlowCollector<List<LocalKeePassDatabase>>) {
        upstream.collect(UnlockedDatabaseCollector(collector))
    }
}
