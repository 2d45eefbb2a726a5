/*
 * Draws one clickable row for a category node, showing its depth-formatted name and its parent
 * path.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import k0.E0_2
import raltatix.ru.monica.data.Category

internal class CategoryOptionItem(
    private val node: CategoryNode,
    private val onItemClick: ((Category, String?) -> Unit)?,
    private val group: GroupKey,
    private val pending: MutableState<CategoryNode?>
) {
    @Composable
    fun renderItem() {
        // A click reports the group's category and this node's id, then clears pending even if
        // onItemClick is null; a group other than GroupKey.LocalCategory makes the cast throw.
        CategoryOptionRow(
            title = formatDisplayName(node.displayName, node.depth),
            icon = E0_2.a(Icons.Default),
            onClick = {
                onItemClick?.invoke((group as GroupKey.LocalCategory).category, node.category.id)
                clearPendingItem(pending)
            },
            subtitle = node.parentPathLabel
        )
    }
}
