package sync

/** Where a server-synced item stands against the server. */
enum class SyncStatus {
    SYNCED,
    PENDING,
    CONFLICT,
    FAILED,
    SYNCING
}
