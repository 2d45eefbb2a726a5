/*
 * When postSafCallbacks is true, waits 80 ms; cancelling during that wait skips bringIntoView.
 */
package app.ui.screens

import androidx.compose.foundation.relocation.BringIntoViewRequester as a_2
import kotlinx.coroutines.delay

internal suspend fun DelayedScrollResetAction(postSafCallbacks: Boolean, action: a_2) {
    if (!postSafCallbacks) return
    delay(80)
    action.bringIntoView()
}
