/*
 * Draws one filter chip per folder item in a flow row. For each item it decides whether a click
 * picks a vault category or a folder filter, and picks the matching icon. Category lookup only
 * happens in category navigation mode, and only when a category callback is supplied.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Grid3x3
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.Category

@Composable
internal fun FlowRowScope.renderCategoryChips(
    folderItems: List<FolderChipItem>,
    category: CategoryFilter,
    onFolderSelect: (CategoryFilter) -> Unit,
    categories: List<Category>,
    categoryNavigationMode: Boolean,
    onCategorySelect: ((Category) -> Unit)?
) {
    folderItems.forEach { item ->
        val categoryForItem = if (
            categoryNavigationMode &&
            onCategorySelect != null &&
            !item.isBack
        ) {
            (item.selection as? CategoryFilter.Folder)
                ?.id
                ?.let { folderId -> categories.firstOrNull { it.id == folderId } }
        } else {
            null
        }

        FilterChip(
            selected = item.selection == category,
            onClick = {
                if (categoryForItem != null && onCategorySelect != null) {
                    onCategorySelect(categoryForItem)
                } else {
                    onFolderSelect(item.selection)
                }
            },
            label = item.label,
            leadingIcon = when {
                // The back arrow wins over the grid icon. The grid icon marks only chips that
                // resolved to a category.
                item.isBack -> Icons.AutoMirrored.Filled.ArrowBack
                categoryNavigationMode && categoryForItem != null -> Icons.Default.Grid3x3
                else -> Icons.Default.Folder
            }
        )
    }
}
