package app.ui

/** 密码列表的多选工具栏动作。 */
data class PasswordListSelectionHandlers(
    val onExitSelection: () -> Unit,
    val onSelectAll: () -> Unit,
    val onFavoriteSelected: () -> Unit,
    val onMoveToCategory: () -> Unit,
    val onStackSelected: () -> Unit,
    val onDeleteSelected: () -> Unit
)
