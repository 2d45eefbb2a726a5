/*
 * Removes ISO control characters from input and reports whether any were removed, and gives simple
 * password checks.
 */
package crypto2

object InputSanitizer {

    fun sanitize(raw: String): InputTransformResult {
        val sanitized = buildString {
            raw.forEach { char ->
                if (!Character.isISOControl(char)) {
                    append(char)
                }
            }
        }
        // For example, "ab\tc" becomes "abc" with the flag true, because the tab was dropped.
        return InputTransformResult(
            sanitized = sanitized,
            filteredUnsupportedCharacters = sanitized != raw
        )
    }

    fun isEmpty(password: String) = password.isEmpty()

    /**
     * Three characters is the minimum that passes.
     */
    fun isLongEnough(password: String) = password.length >= 3

    data class InputTransformResult(
        val sanitized: String,
        val filteredUnsupportedCharacters: Boolean
    )
}
