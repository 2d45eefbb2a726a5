package app.sync

/** What asked for a sync; [SyncPriority.fromTrigger] gives each its priority. */
enum class SyncTrigger {
    MANUAL,
    LOCAL_MUTATION,
    AUTOFILL_SAVE,
    RESTORE,
    DELETE,
    REMOTE_NOTIFICATION,
    FILE_CHANGED,
    PAGE_VISIBLE,
    BACKUP_SCHEDULE,
    APP_START,
    APP_RESUME,
    WORKER_RECOVERY,
    RETRY,
}
