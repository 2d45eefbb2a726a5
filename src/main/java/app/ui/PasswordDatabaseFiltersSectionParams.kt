/*
 * Bundles the current filter, the three database or vault lists and the filter-selection callback.
 */
package app.ui

import app.vault2.CategoryFilter

data class PasswordDatabaseFiltersSectionParams(
    val currentFilter: CategoryFilter,
    val keepassDatabases: List<*>,
    val mdbxDatabases: List<*>,
    val miveraVaults: List<*>,
    val onSelectFilter: (CategoryFilter) -> Unit
)
