/*
 * Builds the chip for one category node in the filter tree: a name formatted from the node's name
 * and depth, a folder icon, an optional options menu and an optional parent-path line. Clicking
 * the chip reports category.id, wrapped in CategorySelected, through onCategoryClickCallback. The
 * menu and the parent line go to CategoryChip as nullable composable slots, chosen on each
 * composition from the constructor flags and the node's parentPathLabel.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import filter.CategorySelected
import raltatix.ru.monica.data.Category

/**
 * This class reads none of the MutableState parameters; it only passes them through to
 * FilterCategoryItem.
 */
internal class FilterCategoryRow(
    private val categoryNode: CategoryNode,
    private val showAddCategoryButton: Boolean,
    private val trailingContent: (@Composable () -> Unit)?,
    private val onSelectLeaf: ((CategorySelected) -> Unit)?,
    private val onClearSearch: ((CategorySelected) -> Unit)?,
    private val shouldShowExpandArrow: Boolean,
    private val onCategoryClickCallback: (CategorySelected) -> Unit,
    private val category: Category,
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
    @Composable
    fun CategoryRow() {
        val formattedName = formatCategoryLabel(categoryNode.name, categoryNode.depth)
        val pointIcon = Icons.Default.Folder
        val parentLabel = categoryNode.parentPathLabel

        // A menu is offered only if at least one of its four entries would appear. For example,
        // with showAddCategoryButton false and trailingContent, onClearSearch and onSelectLeaf all
        // null, the slot is null and the chip receives no menu content.
        val dropdownMenuContent: (@Composable () -> Unit)? = if (showAddCategoryButton || trailingContent != null || onClearSearch != null || onSelectLeaf != null) ({
            FilterCategoryItem(
                category = category,
                selectedCategoryId = selectedCategoryId,
                showAddCategoryButton = showAddCategoryButton,
                categoryNode = categoryNode,
                trailingContent = trailingContent,
                onSelectLeaf = onSelectLeaf,
                onClearSearch = onClearSearch,
                onSetCurrentPath = onSetCurrentPath,
                onSetSearchVisible = onSetSearchVisible,
                onSelectedGroupKey = onSelectedGroupKey,
                onSetDisplayMode = onSetDisplayMode,
                onSelectedCategoryUri = onSelectedCategoryUri,
                onSetSelectedFolderLocation = onSetSelectedFolderLocation,
                searchQuery = searchQuery,
                isSearchExpanded = isSearchExpanded,
                categoryChipMenuState = categoryChipMenuState
            ).CategoryDropdownMenu()
        }) else null

        // A null, empty or whitespace-only parentPathLabel yields a null slot, so FilterLabelText
        // is never composed from here to render a blank line.
        val secondContent: (@Composable () -> Unit)? = if (!parentLabel.isNullOrBlank()) ({
            FilterLabelText(node = categoryNode).Label()
        }) else null

        CategoryChip(
            label = formattedName,
            icon = pointIcon,
            showExpandArrow = shouldShowExpandArrow,
            onClick = { onCategoryClickCallback(CategorySelected(category.id)) },
            dropdownMenuContent = dropdownMenuContent,
            secondContent = secondContent
        )
    }
}
