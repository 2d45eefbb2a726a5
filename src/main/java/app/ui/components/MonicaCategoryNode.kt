/*
 * Pairs a category with its display name, nesting depth and parent path label.
 */
package app.ui.components

import raltatix.ru.monica.data.Category

internal data class MonicaCategoryNode(
    val category: Category,
    val displayName: String,
    val depth: Int,
    val parentPathLabel: String?
)
