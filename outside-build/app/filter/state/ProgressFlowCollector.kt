/*
 * Builds a flow of progress fractions from progressFraction through x2_2.r and h_2.m, then
 * collects it into FractionCollector together with the filter state.
 */
package app.filter.state

import N.Y_2
import s0.x2_2
import z7.Flow
import z7.h_2

private class ProgressFlowCollector(
    private val items: List<*>,
    private val candidates: List<*>,
    private val selectionState: Y_2,
    private val filterState: StorageFilterState,
) {
    suspend operator fun invoke() {
        val f: Flow<Float> = h_2.m(x2_2.r { progressFraction(items, candidates, selectionState) })
        f.collect(FractionCollector(filterState))
    }

    // Position of the selected entry within [items], scaled to the range 0..1.
    fun progressFraction(items: List<*>, candidates: List<*>, selectionState: Y_2): Float {
        // With one item the divisor items.size - 1 would be zero, so the result is 0.
        if (items.size <= 1 || candidates.isEmpty()) {
            return 0.0f
        }
        // For example, index 7 among 5 items clamps to 4, so 4 / 4 gives 1.0.
        return (indexAt(candidates, selectionState.x()).coerceIn(0, items.size - 1).toFloat() / (items.size - 1)).coerceIn(0.0f, 1.0f)
    }
}
