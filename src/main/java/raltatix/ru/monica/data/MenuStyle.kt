/*
 * Two menu presentations to choose from: DEFAULT and CHIP_MENU.
 */
package raltatix.ru.monica.data

enum class MenuStyle {
    DEFAULT,
    CHIP_MENU
}
