/*
 * Waits for a given time, then asks the requester to scroll its element into view.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
internal object FocusBringIntoViewEffect {
    suspend fun run(
        delayMillis: Long,
        requester: BringIntoViewRequester
    ) {
        // If the calling coroutine is cancelled during the wait, the scroll request never runs.
        kotlinx.coroutines.delay(delayMillis)
        requester.bringIntoView()
    }
}
