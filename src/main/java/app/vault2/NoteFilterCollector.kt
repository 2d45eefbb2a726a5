/*
 * Passes each value through if it is a NOTE-type SecureItem and emits null otherwise, keeping one
 * emission per input.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem

class NoteFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val item = value as SecureItem?
        downstream.emit(if (item != null && item.itemType == EntryType.NOTE) item else null)
    }
}
