/*
 * A bottom hint message with an id, a title and optional supporting text.
 */
package app.ui

internal data class BottomMiniHintMessage(
    val id: Long,
    val title: String,
    val supportingText: String?
)
