/*
 * Pairs a category filter with a list, leaving both unchanged.
 */
package app.vault2

internal class CombineFiltersCoroutine {
    suspend fun combineFilters(filter: CategoryFilter, list: List<Any?>): Pair<CategoryFilter, List<Any?>> =
        filter to list
}
