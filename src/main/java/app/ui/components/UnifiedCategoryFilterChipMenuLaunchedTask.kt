package app.ui.components

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the suspend block held in the state, reading it at call time.
 */
internal suspend fun CoroutineScope.UnifiedCategoryFilterChipMenuLaunchedTask(state: State<suspend () -> Unit>) {
    state.value()
}
