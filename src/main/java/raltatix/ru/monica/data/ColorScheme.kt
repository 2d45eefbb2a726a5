/*
 * A single colour scheme exists, so DEFAULT is the only value.
 */
package raltatix.ru.monica.data

enum class ColorScheme {
    DEFAULT
}
