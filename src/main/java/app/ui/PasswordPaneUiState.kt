package app.ui

/** 密码窗格的选择与内嵌编辑状态。 */
data class PasswordPaneUiState(
    val selectedPasswordId: Long? = null,
    val inlinePasswordEditorId: Long? = null,
    val isAddingPasswordInline: Boolean = false
) : java.io.Serializable
