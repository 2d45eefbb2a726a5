/*
 * If postSafCallbacks is true, waits 80 ms, then brings the requester's target into view.
 */
package app.ui.screens

import androidx.compose.foundation.relocation.BringIntoViewRequester as a_2
import kotlinx.coroutines.delay

internal suspend fun DelayedFocusRequestAction(postSafCallbacks: Boolean, action: a_2) {
    if (!postSafCallbacks) return
    delay(80)
    action.bringIntoView()
}
