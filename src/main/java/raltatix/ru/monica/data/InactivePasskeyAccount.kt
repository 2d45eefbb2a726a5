/*
 * Holds a password entry together with a domain string.
 */
package raltatix.ru.monica.data

data class InactivePasskeyAccount(
    val entry: PasswordEntry,
    val domain: String
)
