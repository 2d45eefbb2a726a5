package app.sync

/**
 * 脱敏的同步错误信息。
 */
data class SyncError(
    val kind: SyncErrorKind,
    val redactedMessage: String?,
    val retryable: Boolean,
)
