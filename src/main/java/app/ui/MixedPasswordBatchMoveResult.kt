/*
 * Success, failure and blocked-passkey counts from a mixed batch move, plus the ids of copied
 * passwords.
 */
package app.ui

internal data class MixedPasswordBatchMoveResult(
    val successCount: Int,
    val failedCount: Int,
    val blockedPasskeyCount: Int,
    val copiedPasswordIds: List<Long>
)
