/*
 * Pairs a category with its path, parent path and name.
 */
package app.ui.components

import raltatix.ru.monica.data.Category

internal data class ChipMenuLocalCategoryNode(
    val category: Category,
    val path: String,
    val parentPath: String?,
    val name: String,
)
