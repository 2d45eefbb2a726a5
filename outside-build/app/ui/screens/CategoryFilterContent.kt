/*
 * Presents a category filter chip menu as a composable function object, so a caller holding the
 * shared MutableState and State values can pass it wherever a composable lambda is expected. On
 * each composition, Content reads the current filter and the folder and item lists through helper
 * calls and hands them to UnifiedCategoryFilterChipMenu, with a FilterChipMenu nested as its
 * content. Both menus share the same folder lookup through the database's category DAO and the
 * same onAction callback for moving TOTP entries.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.category.CategoryFilterState
import app.category.FilterChipMenu
import app.vault2.CategoryFilter
import app.ui.components.UnifiedCategoryFilterChipMenu
import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.PasswordDatabase

/**
 * カテゴリフィルタのチップメニューを展開した状態で表示する。
 * 閉じる操作では展開状態を false に戻す。
 */
internal class CategoryFilterContent(
    private val filterState: MutableState<CategoryFilter>,
    private val onAction: (Any?) -> Unit,
    private val categoryFilter: CategoryFilterState,
    private val expandedState: MutableState<Boolean>,
    private val foldersState: State<List<Any?>>,
    private val itemsState: State<List<Any?>>,
    private val selectedState: State<List<Any?>>,
    private val filteredState: State<List<Any?>>,
    private val database: PasswordDatabase,
    private val viewModel: PasswordViewModel
) : @Composable () -> Unit {
    /**
     * The outer and inner menus each fetch the folder, password and TOTP lists with their own
     * helper calls, so any change to those arguments has to be made in both places to keep the
     * menus consistent. selectedState reaches only the outer menu, as its notes.
     * categoryActionsEnabled is re-read from categoryFilter.isActive() on every recomposition.
     */
    @Composable
    fun Content() {
        // The menu always opens expanded here. Only the dismiss callbacks set expandedState to
        // false, so the caller controls whether it is shown.
        UnifiedCategoryFilterChipMenu(
            isExpanded = true,
            onDismissRequest = { setExpanded(expandedState, false) },
            selectedFilter = getFilter(filterState),
            onFilterSelected = { setFilter(filterState, it) },
            localFolders = listFolders(foldersState),
            localPasswords = getItemsFiltered(itemsState),
            localNotes = getSelectedItems(selectedState),
            localTotps = getFilteredItems(filteredState),
            folderProvider = { id -> database.categoryDao().observeById(id) },
            onTotpMoveToFolder = onAction,
            categoryActionsEnabled = categoryFilter.isActive(),
            onCategorySelected = { categoryFilter.select(it) },
            content = {
                FilterChipMenu(
                    anchor = this,
                    categoryFilter = categoryFilter,
                    localFolders = listFolders(foldersState),
                    localPasswords = getItemsFiltered(itemsState),
                    localTotps = getFilteredItems(filteredState),
                    folderProvider = { id -> database.categoryDao().observeById(id) },
                    onTotpMoveToFolder = onAction,
                    viewModel = viewModel,
                    onDismiss = { setExpanded(expandedState, false) }
                )
            }
        )
    }

    /**
     * Fulfils the composable function type by delegating to Content.
     */
    @Composable
    override fun invoke() {
        Content()
    }
}
