/*
 * Available theme styles, with GLASS as the default.
 */
package raltatix.ru.monica.data

enum class ThemeStyle {
    AUTOMATIC,
    LIGHTWEIGHT,
    BACKGROUND_IMAGE,
    GLASS,
    COMPATIBLE;

    companion object {
        val DEFAULT: ThemeStyle = GLASS
    }
}
