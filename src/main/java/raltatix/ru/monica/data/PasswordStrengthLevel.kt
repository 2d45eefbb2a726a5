/*
 * Ordered password strength levels, with LIGHT as the default.
 */
package raltatix.ru.monica.data

enum class PasswordStrengthLevel {
    LIGHT,
    STANDARD,
    STRONG;

    companion object {
        val DEFAULT = LIGHT
    }
}
