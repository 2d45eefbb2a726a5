/*
 * Models how a submitted sync request was handled: accepted with its status and any replaced
 * request id, skipped with a reason, blocked by an error, or merged into existing work.
 */
package app.sync

/**
 * 同步请求的接纳结果。
 */
sealed class SyncOutcome {
    data class Accepted(
        val request: SyncRequest,
        val status: EnqueueStatus,
        val replacedRequestId: String? = null,
    ) : SyncOutcome()

    data class Skipped(val request: SyncRequest, val reason: String) : SyncOutcome()

    data class Blocked(val request: SyncRequest, val error: SyncError) : SyncOutcome()

    data class Merged(
        val request: SyncRequest,
        val existingStatus: EnqueueStatus,
    ) : SyncOutcome()
}
