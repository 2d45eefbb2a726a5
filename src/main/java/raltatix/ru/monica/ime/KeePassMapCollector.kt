package raltatix.ru.monica.ime

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.LocalKeePassDatabase

class KeePassMapCollector(
    private val downstream: FlowCollector<List<Triple<Long, String, String>>>
) : FlowCollector<List<LocalKeePassDatabase>> {
    /**
     * Keeps list order and size; each database becomes an (id, name, filePath) triple.
     */
    override suspend fun emit(value: List<LocalKeePassDatabase>) {
        downstream.emit(value.map { Triple(it.id, it.name, it.filePath) })
    }
}
