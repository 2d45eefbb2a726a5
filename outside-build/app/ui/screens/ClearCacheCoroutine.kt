/*
 * Suspends while loadLogs runs with the same context, loading flag and log text state.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun ClearCacheCoroutine(
    context: Context,
    loading: MutableState<Boolean>,
    logState: MutableState<String>
) {
    loadLogs(context, loading, logState)
}
