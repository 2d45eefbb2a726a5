/*
 * Maps each upstream list to copies of its entries whose password is replaced by decryptEntry's
 * output after toByteResult.
 */
package app.vault2

import app.util.toByteResult
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

internal class DecryptedEntryMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: PasswordViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other upstream value fails this cast.
        val list = value as List<PasswordEntry>
        downstream.emit(list.map { it.copy(password = viewModel.decryptEntry(it).toByteResult()) })
    }
}
