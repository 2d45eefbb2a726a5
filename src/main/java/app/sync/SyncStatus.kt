package app.sync

/**
 * The sync state of a vault item as its list cards show it (SyncStatusIcon, SyncStatusBadge). The
 * cards map SecureItem.syncStatus onto it by name; NONE draws nothing.
 */
enum class SyncStatus { SYNCED, PENDING, SYNCING, FAILED, CONFLICT, NONE }
