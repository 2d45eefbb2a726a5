/*
 * Pairs a password entry with the number of breaches reported for it.
 */
package raltatix.ru.monica.data

data class CompromisedPassword(
    val entry: PasswordEntry,
    val breachCount: Int
)
