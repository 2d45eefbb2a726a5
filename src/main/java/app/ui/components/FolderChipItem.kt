package app.ui.components

import app.vault2.CategoryFilter

/**
 * isBack defaults to false, so ordinary chips need only a label and a selection.
 */
data class FolderChipItem(
    val label: String,
    val selection: CategoryFilter,
    val isBack: Boolean = false
)
