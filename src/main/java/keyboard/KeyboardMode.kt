/*
 * Names the three key sets a keyboard can be in.
 */
package keyboard

enum class KeyboardMode {
    LETTERS,
    NUMBERS,
    SYMBOLS
}
