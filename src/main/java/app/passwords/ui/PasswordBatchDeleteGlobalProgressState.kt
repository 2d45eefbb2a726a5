/*
 * Holds a snapshot of one batch delete identified by operationId, with its counts and phase.
 */
package app.passwords.ui

data class PasswordBatchDeleteGlobalProgressState(
    val operationId: Long,
    val processed: Int,
    val total: Int,
    val phase: TaskStatus = TaskStatus.RUNNING,
    val successCount: Int? = null
) {
    /**
     * SUCCESS reports full progress whatever the counts. A non-positive total gives 0 instead of
     * dividing by zero, and otherwise 3 of 4 gives 0.75.
     */
    fun progressFraction(): Float {
        return when {
            phase == TaskStatus.SUCCESS -> 1f
            total <= 0 -> 0f
            else -> processed.toFloat() / total.toFloat()
        }
    }
}
