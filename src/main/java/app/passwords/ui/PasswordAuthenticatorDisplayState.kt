/*
 * Holds an authenticator code with optional remaining seconds and progress.
 */
package app.passwords.ui

data class PasswordAuthenticatorDisplayState(
    val code: String,
    val remainingSeconds: Int?,
    val progress: Float?
)
