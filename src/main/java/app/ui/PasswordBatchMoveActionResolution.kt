/*
 * Holds a batch move action together with a flag for showing the KeePass copy-only hint.
 */
package app.ui

import app.ui.components.BatchMoveAction

data class PasswordBatchMoveActionResolution(
    val effectiveAction: BatchMoveAction,
    val showKeepassCopyOnlyHint: Boolean
)
