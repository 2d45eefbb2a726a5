package database

/**
 * Which passwords a backup takes: all of them, or only those kept in the app itself (not in a
 * KeePass file, a local vault or a sync server vault).
 */
enum class BackupSourceMode {
    ALL,
    MONICA_LOCAL_ONLY
}
