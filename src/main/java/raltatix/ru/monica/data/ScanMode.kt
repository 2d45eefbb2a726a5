/*
 * Two-value choice, SINGLE or CONTINUOUS, with ordinals 0 and 1.
 */
package raltatix.ru.monica.data

enum class ScanMode {
    SINGLE,
    CONTINUOUS
}
