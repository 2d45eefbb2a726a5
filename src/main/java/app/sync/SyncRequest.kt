package app.sync

/**
 * One request to sync [target]. Requests that share [key] are one run: [SyncCoordinator] skips a
 * request whose key ran less than [minIntervalMs] ago.
 */
data class SyncRequest(
    val key: SyncKey,
    val target: SyncTarget,
    val trigger: SyncTrigger,
    val requestedAt: Long,
    val priority: SyncPriority,
    val runMode: RunMode,
    val minIntervalMs: Long = 0L,
)
