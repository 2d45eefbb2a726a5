/*
 * Pairs a search query with a category filter, leaving both unchanged.
 */
package app.vault2

internal class CombineSearchCoroutine {
    suspend fun combineSearch(query: String, filter: CategoryFilter): Pair<String, CategoryFilter> =
        query to filter
}
