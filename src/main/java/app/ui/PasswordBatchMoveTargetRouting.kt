/*
 * Target flags for a batch password move, together with an optional category id.
 */
package app.ui

internal data class PasswordBatchMoveTargetRouting(
    val isArchiveTarget: Boolean,
    val monicaCategoryId: Long?,
    val isMonicaCopyTarget: Boolean
)
