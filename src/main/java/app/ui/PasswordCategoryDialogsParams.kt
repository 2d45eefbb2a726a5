package app.ui

import raltatix.ru.monica.data.Category

/**
 * The targets and callbacks of the category dialogs; a dialog shows while its target is set.
 */
data class PasswordCategoryDialogsParams(
    val categoryActionTarget: Category?,
    val onDismissCategoryAction: () -> Unit,
    val onStartRename: ((Category) -> Unit)?,
    val onStartMove: ((Category) -> Unit)?,
    val onDeleteCategory: ((Category) -> Unit)?,
    val moveCategoryTarget: Category?,
    val availableMoveTargets: List<Category>,
    val onConfirmMove: (Category, Long?) -> Unit,
    val onDismissMove: () -> Unit,
    val renameCategoryTarget: Category?,
    val renameCategoryInput: String,
    val onRenameInputChange: (String) -> Unit,
    val onConfirmRename: (Category, String) -> Unit,
    val onDismissRename: () -> Unit,
)

/**
 * One target of the move dialog: the leaf name, its depth and the parent path to show under it.
 */
data class CategoryRow(
    val category: Category,
    val displayName: String,
    val depth: Int,
    val parentPath: String?,
)
