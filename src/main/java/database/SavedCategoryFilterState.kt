/*
 * A saved category filter: a type plus optional ids and text.
 */
package database

data class SavedCategoryFilterState(
    val type: String,
    val primaryId: Long? = null,
    val secondaryId: Long? = null,
    val text: String? = null
)
