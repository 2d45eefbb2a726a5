/*
 * Draws a more-options button for one category and a dropdown menu whose entries come from
 * FilterDropdownMenuContent. Whether the menu is open is not kept here; it is derived from
 * selectedCategoryId. Tapping the button writes this category's id, and any write of null, whether
 * from dismissal or from a menu entry, closes the menu. Apart from its constructor values the
 * class holds no state, so it can be rebuilt on every composition without losing anything.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import filter.CategorySelected
import raltatix.ru.monica.data.Category

/**
 * Each MutableState parameter is forwarded unchanged to FilterDropdownMenuContent, whose entries
 * write to them.
 */
internal class FilterCategoryItem(
    private val category: Category,
    private val selectedCategoryId: MutableState<Long?>,
    private val showAddCategoryButton: Boolean,
    private val categoryNode: CategoryNode,
    private val trailingContent: (@Composable () -> Unit)?,
    private val onSelectLeaf: ((CategorySelected) -> Unit)?,
    private val onClearSearch: ((CategorySelected) -> Unit)?,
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
    fun CategoryDropdownMenu() {
        IconButton(
            onClick = { selectedCategoryId.value = category.id }
        ) { Icon(Icons.Default.MoreVert, contentDescription = null) }
        // The menu is open while the stored id matches this category
        val selectedId = selectedCategoryId.value
        // One Long? slot backs the expanded flag, so at most one menu bound to the same state can
        // be open at a time. Opening another category's menu replaces the id and closes this one.
        DropdownMenu(
            expanded = selectedId != null && selectedId == category.id,
            onDismissRequest = { selectedCategoryId.value = null },
            modifier = Modifier.clip(RoundedCornerShape(18.dp))
        ) {
            val menuContent = FilterDropdownMenuContent(
                showAddCategoryButton = showAddCategoryButton,
                categoryNode = categoryNode,
                trailingContent = trailingContent,
                category = category,
                onSelectLeaf = onSelectLeaf,
                onClearSearch = onClearSearch,
                selectedCategoryId = selectedCategoryId,
                onSetCurrentPath = onSetCurrentPath,
                onSetSearchVisible = onSetSearchVisible,
                onSelectedGroupKey = onSelectedGroupKey,
                onSetDisplayMode = onSetDisplayMode,
                onSelectedCategoryUri = onSelectedCategoryUri,
                onSetSelectedFolderLocation = onSetSelectedFolderLocation,
                searchQuery = searchQuery,
                isSearchExpanded = isSearchExpanded,
                categoryChipMenuState = categoryChipMenuState
            )
            // MenuItems is an extension on ColumnScope, so it has to be called inside the
            // DropdownMenu content lambda, which supplies that receiver.
            with(menuContent) { MenuItems() }
        }
    }
}
