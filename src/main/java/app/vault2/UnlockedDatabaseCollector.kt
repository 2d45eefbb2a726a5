/*
 * Forwards each emitted list downstream after dropping every remote-sync database; order is kept,
 * and an empty result is still emitted.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.isRemoteSync

class UnlockedDatabaseCollector(
    private val downstream: FlowCollector<List<LocalKeePassDatabase>>
) : FlowCollector<List<LocalKeePassDatabase>> {
    override suspend fun emit(value: List<LocalKeePassDatabase>) {
        downstream.emit(value.filter { !it.isRemoteSync() })
    }
}
