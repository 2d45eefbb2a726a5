/*
 * Builds a flow of names from categoryName through x2_2.r and h_2.m, then collects it so that
 * NameSink writes each emitted name into the filter state's query.
 */
package app.filter.state

import N.Y_2
import s0.x2_2
import z7.Flow
import z7.h_2

private class CategoryNameFlow(
    private val items: List<*>,
    private val candidates: List<*>,
    private val selectionState: Y_2,
    private val filterState: StorageFilterState,
) {
    suspend operator fun invoke() {
        val f: Flow<String?> = h_2.m(x2_2.r { categoryName(items, candidates, selectionState) })
        f.collect(NameSink(filterState))
    }

    fun categoryName(items: List<*>, candidates: List<*>, selectionState: Y_2): String? {
        // If either list is empty, null is returned and the query is cleared.
        if (items.isEmpty() || candidates.isEmpty()) {
            return null
        }
        return nameAt(candidates, selectionState.x())
    }
}
