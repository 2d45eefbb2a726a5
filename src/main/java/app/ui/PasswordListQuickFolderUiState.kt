/*
 * Bundles the password list's quick-folder view state: folder nodes with a lookup by path, the
 * current path, filters, shortcuts and breadcrumbs.
 */
package app.ui

import app.vault2.CategoryFilter

/**
 * As a data class, equals, hashCode and copy cover all eight properties.
 */
internal data class PasswordListQuickFolderUiState(
    val nodes: List<QuickFolderNode>,
    val nodeByPath: Map<String, QuickFolderNode>,
    val currentPath: String?,
    val rootFilter: CategoryFilter,
    val systemBackTarget: CategoryFilter?,
    val shortcuts: List<QuickFolderShortcutUi>,
    val categoryMenuShortcuts: List<QuickFolderShortcutUi>,
    val breadcrumbs: List<PasswordQuickFolderBreadcrumb>
)
