/*
 * Describes how a sync run ended: success, failure, block or cancellation, each stamped with a
 * finish time in milliseconds; failure and block carry a SyncError.
 */
package app.sync

/**
 * 同步结果。
 */
sealed class SyncResult {
    data class Success(
        val finishedAtMillis: Long,
        val detail: String? = null,
    ) : SyncResult()

    data class Failed(
        val finishedAtMillis: Long,
        val error: SyncError,
    ) : SyncResult()

    data class Blocked(
        val finishedAtMillis: Long,
        val error: SyncError,
    ) : SyncResult()

    data class Canceled(
        val finishedAtMillis: Long,
        val reason: String?,
    ) : SyncResult()
}
