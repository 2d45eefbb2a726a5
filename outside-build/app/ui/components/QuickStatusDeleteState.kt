/*
 * Holds the counts and phase of a delete run, and derives a progress fraction from 0 to 1.
 */
package app.ui.components

data class QuickStatusDeleteState(
    val processed: Int,
    val total: Int,
    val phase: DeletePhase,
    val successCount: Int?
) {
    val progressFraction: Float
        get() = when (this.phase) {
            DeletePhase.SUCCESS -> 1.0f
            else -> when {
                // For example, 3 processed of 12 gives 0.25. A zero total gives 0 instead of
                // dividing by zero.
                this.total > 0 -> this.processed.toFloat() / this.total.toFloat()
                else -> 0.0f
            }
        }
}
