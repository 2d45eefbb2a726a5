/*
 * One breadcrumb step: its key, title, target filter, and whether it is current.
 */
package app.ui

import app.vault2.CategoryFilter

data class PasswordQuickFolderBreadcrumb(
    val key: String,
    val title: String,
    val targetFilter: CategoryFilter,
    val isCurrent: Boolean
)
