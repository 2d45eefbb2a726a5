/*
 * Lists a header row for picking the group's own category, followed by one row per child node, and
 * all rows share the same click callback and pending holder.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import k0.h2_2
import raltatix.ru.monica.data.Category

internal class CategoryOptionList(
    private val onItemClick: ((Category, String?) -> Unit)?,
    private val group: GroupKey,
    private val items: List<CategoryNode>,
    private val pending: MutableState<CategoryNode?>
) {
    @Composable
    fun renderItems() {
        // The header reports the category with a null id, while item rows pass their node's id.
        CategoryOptionRow(
            title = stringResource(ResourceIds.select_category_title),
            icon = h2_2.a(Icons.Default),
            onClick = { onHeaderClick(onItemClick, group, pending) },
            subtitle = stringResource(ResourceIds.select_category_description)
        )

        for (item in items) {
            // The indent is depth plus one, so a depth-0 node sits one level under the header and
            // a depth-2 node sits at level 3.
            CategoryIndent(level = item.depth + 1) {
                CategoryOptionItem(item, onItemClick, group, pending).renderItem()
            }
        }
    }

    companion object {
        private fun onHeaderClick(
            onItemClick: ((Category, String?) -> Unit)?,
            group: GroupKey,
            pending: MutableState<CategoryNode?>
        ) {
            onItemClick?.invoke((group as GroupKey.LocalCategory).category, null)
            clearPendingItem(pending)
        }
    }
}
