package app.ui.screens

/**
 * A saved common-account password offered by the password sheet; id keys its row.
 */
internal data class CommonAccount(
    val id: String,
    val password: String
)
