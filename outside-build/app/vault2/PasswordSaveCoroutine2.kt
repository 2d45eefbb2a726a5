/*
 * Runs an entry save on the IO dispatcher and passes the resulting id, which may be null, to the
 * callback.
 */
package app.vault2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordSaveCoroutine2(
    private val callback: (Long?) -> Unit,
    private val viewModel: PasswordViewModel,
    private val entry: PasswordEntry,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean
) {
    suspend fun run() {
        // MoveEntryState is the block run on Dispatchers.IO, and the three flags are forwarded
        // unchanged.
        val result = withContext(Dispatchers.IO, MoveEntryState(viewModel, entry, flag1, flag2, flag3))
        // The callback runs after withContext returns.
        val id = result as Long?
        callback(id)
    }
}
