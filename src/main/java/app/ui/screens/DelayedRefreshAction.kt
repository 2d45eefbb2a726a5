/*
 * Returns at once unless postSafCallbacks is true; otherwise calls bringIntoView after 80 ms.
 */
package app.ui.screens

import androidx.compose.foundation.relocation.BringIntoViewRequester as a_2
import kotlinx.coroutines.delay

internal suspend fun DelayedRefreshAction(postSafCallbacks: Boolean, action: a_2) {
    if (!postSafCallbacks) return
    delay(80)
    action.bringIntoView()
}
