/*
 * Two-value choice, LINEAR or WAVE, with ordinals 0 and 1.
 */
package raltatix.ru.monica.data

enum class ProgressStyle {
    LINEAR,
    WAVE
}
