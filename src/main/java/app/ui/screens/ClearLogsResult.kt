/*
 * Holds whether logcat was cleared and an optional reason text.
 */
package app.ui.screens

internal data class ClearLogsResult(
    val logcatCleared: Boolean,
    val reason: String?,
)
