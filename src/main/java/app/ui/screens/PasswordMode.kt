package app.ui.screens

/**
 * The two segments of the password sheet: the generator and the common-account passwords.
 */
internal enum class PasswordMode {
    GENERATOR,
    COMMON_ACCOUNT
}
