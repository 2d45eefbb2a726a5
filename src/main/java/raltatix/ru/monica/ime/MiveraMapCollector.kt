/*
 * Converts each emitted vault list into (id, email, displayName) triples, keeping order and size,
 * and passes the result downstream.
 */
package raltatix.ru.monica.ime

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.mivera.MiveraVault

class MiveraMapCollector(
    private val downstream: FlowCollector<List<Triple<Long, String, String>>>
) : FlowCollector<List<MiveraVault>> {
    override suspend fun emit(value: List<MiveraVault>) {
        // A null displayName becomes an empty string, so the third element is never null.
        downstream.emit(value.map { Triple(it.id, it.email, it.displayName ?: "") })
    }
}
