/*
 * Keeps one process-wide batch delete progress state and exposes it read-only as a StateFlow.
 * updateProgress publishes RUNNING states, and completeWithSuccess publishes a SUCCESS state that
 * a job clears after 1300 ms. cancel clears the state at once. Each call first cancels any pending
 * clear job, so an older timer does not wipe a newer state.
 */
package app.passwords.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object PasswordBatchDeleteProgressTracker {
    private val progressState = MutableStateFlow<PasswordBatchDeleteGlobalProgressState?>(null)
    val progressFlow: StateFlow<PasswordBatchDeleteGlobalProgressState?> = progressState.asStateFlow()
    /**
     * SupervisorJob keeps one failed clear job from cancelling the scope for later jobs.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )
    private var operationIdCounter: Long = 0L
    private var activeJob: Job? = null

    private fun nextOperationId(): Long {
        operationIdCounter += 1
        return operationIdCounter
    }

    fun updateProgress(processed: Int, total: Int) {
        activeJob?.cancel()
        val safeTotal = total.coerceAtLeast(0)
        // When a total exists, processed is clamped into 0..total, so updateProgress(7, 5) records
        // 5 of 5; with a zero total only negative values are raised to 0.
        val safeProcessed = if (safeTotal > 0) {
            processed.coerceIn(0, safeTotal)
        } else {
            processed.coerceAtLeast(0)
        }
        val current = progressState.value
        // Keep the running operation id only while the same batch keeps advancing
        val operationId = if (
            current != null &&
            current.phase == TaskStatus.RUNNING &&
            current.total == safeTotal &&
            safeProcessed >= current.processed
        ) {
            current.operationId
        } else {
            // A changed total, a drop in processed, or a finished or absent state takes a new id;
            // for example, going from 4 of 10 to 2 of 10 starts a new operation.
            nextOperationId()
        }
        progressState.value = PasswordBatchDeleteGlobalProgressState(
            operationId = operationId,
            processed = safeProcessed,
            total = safeTotal,
            phase = TaskStatus.RUNNING,
            successCount = null
        )
    }

    fun cancel() {
        activeJob?.cancel()
        activeJob = null
        progressState.value = null
    }

    fun completeWithSuccess(count: Int) {
        activeJob?.cancel()
        val safeCount = count.coerceAtLeast(0)
        // A zero or negative count shows no success state and clears any progress instead.
        if (safeCount <= 0) {
            cancel()
            return
        }
        val current = progressState.value
        // A running operation keeps its id in the success state; otherwise a fresh id is taken.
        val operationId = if (current != null && current.phase == TaskStatus.RUNNING) {
            current.operationId
        } else {
            nextOperationId()
        }
        val successState = PasswordBatchDeleteGlobalProgressState(
            operationId = operationId,
            processed = safeCount,
            total = safeCount,
            phase = TaskStatus.SUCCESS,
            successCount = safeCount
        )
        progressState.value = successState
        // Clear the success state after a short delay unless a newer state replaced it
        activeJob = scope.launch {
            delay(1300L)
            if (progressState.value == successState) {
                progressState.value = null
            }
        }
    }
}
