/*
 * Suspends for two seconds, then sets the visibility state to false.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun hideAfterDelay(visibleState: MutableState<Boolean>) {
    delay(2_000)
    visibleState.value = false
}
