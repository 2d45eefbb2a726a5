/*
 * Describes one selectable category path with its parent, nesting depth and optional category.
 */
package database

import raltatix.ru.monica.data.Category

internal data class LocalCategoryPathOption(
    val path: String,
    val displayName: String,
    val parentPath: String?,
    val parentPathLabel: String?,
    val depth: Int,
    val category: Category?
)
