package app.ui.screens

/**
 * All six fields are non-null strings. As a data class it has value equality and copy.
 */
data class AddEditPasswordInitialDraft(
    val title: String,
    val website: String,
    val username: String,
    val password: String,
    val appPackageName: String,
    val appName: String
)
