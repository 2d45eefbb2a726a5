/*
 * Immutable value holding a list scroll position, anchor key and restore flags.
 */
package app.ui

internal data class PasswordListScrollSnapshot(
    val allowPersistence: Boolean,
    val pendingRestore: Boolean,
    val totalItems: Int,
    val index: Int,
    val offset: Int,
    val anchorKey: String?
)
