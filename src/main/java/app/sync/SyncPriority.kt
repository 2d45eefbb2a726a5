/*
 * Ranks sync work by a numeric priority, where higher values run first, and maps each trigger to
 * one of these levels.
 */
package app.sync

/**
 * 同步请求优先级，数值越高执行优先级越高。
 */
enum class SyncPriority(val priority: Int) {
    BACKGROUND(0),
    PERIODIC(10),
    PAGE_VISIBLE(20),
    FILE_CHANGE(30),
    REPAIR(40),
    LOCAL_MUTATION(50),
    MANUAL(100),
    ;

    companion object MAPPER {
        /**
         * Without an else branch, a new trigger value must be mapped here before this compiles.
         * For example, AUTOFILL_SAVE shares LOCAL_MUTATION's 50, while RETRY falls to BACKGROUND's
         * 0.
         */
        fun fromTrigger(trigger: SyncTrigger): SyncPriority =
            when (trigger) {
                SyncTrigger.MANUAL -> MANUAL
                SyncTrigger.LOCAL_MUTATION, SyncTrigger.AUTOFILL_SAVE -> LOCAL_MUTATION
                SyncTrigger.RESTORE, SyncTrigger.DELETE -> REPAIR
                SyncTrigger.REMOTE_NOTIFICATION, SyncTrigger.FILE_CHANGED -> FILE_CHANGE
                SyncTrigger.PAGE_VISIBLE -> PAGE_VISIBLE
                SyncTrigger.BACKUP_SCHEDULE -> PERIODIC
                SyncTrigger.APP_START, SyncTrigger.APP_RESUME, SyncTrigger.WORKER_RECOVERY, SyncTrigger.RETRY -> BACKGROUND
            }
    }
}
