/*
 * Turns each emitted list of history entries into copies holding the decoded password, dropping
 * entries whose decoded password is blank; other value or element types fail the cast.
 */
package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordHistoryEntry

internal class HistoryDecryptMapper(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: PasswordViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as List<*>).map { entry ->
                entry as PasswordHistoryEntry
                viewModel.decodeHistoryPassword(entry).takeUnless { decoded -> decoded.isBlank() }?.let { decoded -> entry.copy(password = decoded) }
            }
                .filterNotNull(),
        )
    }
}
