/*
 * Bundles the current filter, quick-folder shortcuts and filter-selection callback for a chip row.
 */
package app.ui

import app.vault2.CategoryFilter

data class PasswordQuickFolderChipRowParams(
    val currentFilter: CategoryFilter,
    val quickFolderShortcuts: List<*>,
    val onSelectFilter: (CategoryFilter) -> Unit
)
