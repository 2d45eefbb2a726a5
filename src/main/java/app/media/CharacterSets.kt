package app.media

/**
 * Character pools shared by the generator and its symbol rules.
 */
object CharacterSets {
    const val UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    const val LOWERCASE = "abcdefghijklmnopqrstuvwxyz"
    const val DIGITS = "0123456789"
    private const val SYMBOLS = "!@#$%^&*()-_=+[]{}|;:,.<>?/~"

    fun symbols(): String = SYMBOLS
}
