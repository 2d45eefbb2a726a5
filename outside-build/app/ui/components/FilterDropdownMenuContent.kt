/*
 * Renders up to four dropdown entries for one category, each shown only when its matching flag is
 * true or its nullable parameter is set. The entries act by writing to shared MutableState objects
 * rather than returning values: they set the current path to the node's path and show search, hand
 * the category to a group key, switch to leaf-only display of this category, or clear the search.
 * Every click first sets selectedCategoryId to null, which closes the enclosing menu because its
 * expanded flag is derived from that id.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import database.toCategoryUri
import filter.CategorySelected
import raltatix.ru.monica.data.Category

internal class FilterDropdownMenuContent(
    private val showAddCategoryButton: Boolean,
    private val categoryNode: CategoryNode,
    private val trailingContent: (@Composable () -> Unit)?,
    private val category: Category,
    private val onSelectLeaf: ((CategorySelected) -> Unit)?,
    private val onClearSearch: ((CategorySelected) -> Unit)?,
    private val selectedCategoryId: MutableState<Long?>,
    private val onSetCurrentPath: MutableState<String?>,
    private val onSetSearchVisible: MutableState<Boolean>,
    private val onSelectedGroupKey: MutableState<GroupKey?>,
    private val onSetDisplayMode: MutableState<CategoryDisplayMode>,
    private val onSelectedCategoryUri: MutableState<String?>,
    private val onSetSelectedFolderLocation: MutableState<FolderLocation?>,
    private val searchQuery: MutableState<String>,
    private val isSearchExpanded: MutableState<Boolean>,
    private val categoryChipMenuState: MutableState<CategoryChipMenuUiState?>
) {
    /**
     * Declared on ColumnScope so the DropdownMenuItem calls lay out in the menu's column. Entries
     * appear in a fixed order, and when no flag is set nothing is emitted.
     */
    @Composable
    fun ColumnScope.MenuItems() {
        if (showAddCategoryButton) {
            DropdownMenuItem(
                text = { Text("全部") },
                onClick = {
                    selectedCategoryId.value = null
                    onSetCurrentPath.value = categoryNode.path
                    onSetSearchVisible.value = true
                },
                leadingIcon = { raltatix.ru.monica.ui.icons.MonicaIcons.Regular.GridView() }
            )
        }

        trailingContent?.let {
            // Stores the category as GroupKey.ByCategory in onSelectedGroupKey for whatever
            // observes that state.
            DropdownMenuItem(
                text = { Text("添加二级分类") },
                onClick = {
                    selectedCategoryId.value = null
                    onSelectedGroupKey.value = GroupKey.ByCategory(category)
                },
                leadingIcon = { raltatix.ru.monica.ui.icons.MonicaIcons.Regular.Tag() }
            )
        }

        onSelectLeaf?.let {
            // toCategoryUri is given the category name, not its id, so the stored URI follows the
            // name.
            DropdownMenuItem(
                text = { Text("选中叶子") },
                onClick = {
                    selectedCategoryId.value = null
                    onSetDisplayMode.value = CategoryDisplayMode.LeafOnly
                    onSelectedCategoryUri.value = toCategoryUri(category.name)
                    onSetSelectedFolderLocation.value = FolderLocation.InCategory(category)
                },
                leadingIcon = { raltatix.ru.monica.ui.icons.MonicaIcons.Regular.CheckCircle() }
            )
        }

        onClearSearch?.let {
            // Resets the query to an empty string, collapses the search and records this category
            // in the chip menu state.
            DropdownMenuItem(
                text = { Text("清空搜索") },
                onClick = {
                    selectedCategoryId.value = null
                    searchQuery.value = ""
                    isSearchExpanded.value = false
                    categoryChipMenuState.value = CategoryChipMenuUiState.ForCategory(category)
                },
                leadingIcon = { raltatix.ru.monica.ui.icons.MonicaIcons.Regular.Delete() }
            )
        }
    }
}
