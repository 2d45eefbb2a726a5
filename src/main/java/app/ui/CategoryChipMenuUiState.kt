package app.ui

import raltatix.ru.monica.data.Category

/**
 * What the category chip menu shows, built by [rememberCategoryMenuUiState]: its two stored
 * switches, whether its filter is on, the chosen primary and secondary category, the search text,
 * and whether its submenu may open. Each value comes with the callback that changes it.
 */
data class CategoryChipMenuUiState(
    val isFirstFlagRaised: Boolean,
    val isEnabled: Boolean,
    val onEnabledChange: (Boolean) -> Unit,
    val isDropdownOpen: Boolean,
    val onDropdownOpenChange: (Boolean) -> Unit,
    val isFilterActive: Boolean,
    val onFilterActiveChange: (Boolean) -> Unit,
    val primaryCategory: Category?,
    val onPrimaryCategoryChange: (Category?) -> Unit,
    val secondaryCategory: Category?,
    val onSecondaryCategoryChange: (Category?) -> Unit,
    val searchText: String,
    val onSearchTextChange: (String) -> Unit,
    val isSubmenuOpen: Boolean,
)
