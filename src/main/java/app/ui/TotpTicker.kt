/*
 * Gives composables the current time in milliseconds, refreshed either every 50 ms or at each
 * whole second. Each speed has one shared StateFlow, built from the same ticker loop and run on a
 * background scope, so all collectors of a speed read the same value. A loop runs only while its
 * flow is collected and for five seconds after the last collector leaves, then starts again for
 * the next one; until its first tick it holds the time at which the flow was created.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

private val fastTicker: StateFlow<Long> = run {
    createTicker(fast = true)
        .stateIn(scope = scope, started = SharingStarted.WhileSubscribed(5_000), initialValue = System.currentTimeMillis())
}

private val slowTicker: StateFlow<Long> = run {
    createTicker(fast = false)
        .stateIn(scope = scope, started = SharingStarted.WhileSubscribed(5_000), initialValue = System.currentTimeMillis())
}

@Composable
fun rememberTotpTickerMillis(fast: Boolean): Long {
    val ticker by (if (fast) fastTicker else slowTicker).collectAsState()
    return ticker
}

/**
 * Creates a Flow that emits the current time periodically based on [fast] flag:
 * - Fast: every 50ms.
 * - Slow: at the next full second (at least 16ms later).
 */
private fun createTicker(fast: Boolean): kotlinx.coroutines.flow.Flow<Long> = flow {
    while (coroutineContext.isActive) {
        val now = System.currentTimeMillis()
        emit(now)
        // Slow mode waits until the next whole second: at now=1234 it waits 766 ms, and at
        // now=1995 the 5 ms gap is raised to 16 ms.
        val interval = if (fast) 50L else (1000L - (now % 1000L)).coerceAtLeast(16L)
        delay(interval)
    }
}
