/*
 * Places the category option list inside a titled section for a lazy list item, passing all four
 * inputs through unchanged.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.Category

internal class CategoryOptionSection(
    private val onItemClick: ((Category, String?) -> Unit)?,
    private val group: GroupKey,
    private val items: List<CategoryNode>,
    private val pending: MutableState<CategoryNode?>
) {
    /**
     * Must be called from a lazy list item's content, since it takes that item's LazyItemScope.
     */
    @Composable
    fun renderSection(scope: LazyItemScope) {
        with(scope) {
            CategorySection(title = stringResource(ResourceIds.select_category_items)) {
                CategoryOptionList(onItemClick, group, items, pending).renderItems()
            }
        }
    }
}
