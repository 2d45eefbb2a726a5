/*
 * Commits a list of strings one at a time into the service's current input connection, stopping
 * early if no connection exists or the connection changes.
 */
package raltatix.ru.monica.ime

import kotlinx.coroutines.delay

internal object CommitTextSequence {
    suspend fun commit(service: MonicaInputMethodService, texts: List<String>) {
        texts.forEachIndexed { index, text ->
            val ic = service.currentInputConnection ?: return
            ic.commitText(text, 1)
            // Waits 90 ms plus 140 ms between pieces, with no wait after the last piece.
            if (index < texts.lastIndex) {
                delay(90)
                // Stop if the target input connection changed while waiting
                if (!service.isConnectionCurrent(ic)) return
                delay(140)
            }
        }
    }
}
