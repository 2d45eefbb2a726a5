package scheduler

import android.content.Context

/**
 * Which remote vaults sync automatically, and when each is next due a pull. After a sync the pull
 * interval starts again at its shortest when records changed and doubles (up to a ceiling) when
 * they did not.
 */
class MdbxSyncScheduler(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isScheduled(databaseId: Long): Boolean = prefs.contains(intervalKey(databaseId))

    fun schedule(databaseId: Long, contentChanged: Boolean) {
        val interval = if (contentChanged) {
            MIN_INTERVAL_MS
        } else {
            (prefs.getLong(intervalKey(databaseId), MIN_INTERVAL_MS) * 2).coerceAtMost(MAX_INTERVAL_MS)
        }
        prefs.edit()
            .putLong(intervalKey(databaseId), interval)
            .putLong(nextPullKey(databaseId), System.currentTimeMillis() + interval)
            .apply()
    }

    /** Drops the pending pull; a sync is on its way. */
    fun cancel(databaseId: Long) {
        prefs.edit().remove(nextPullKey(databaseId)).apply()
    }

    fun shouldForcePull(databaseId: Long): Boolean =
        System.currentTimeMillis() >= prefs.getLong(nextPullKey(databaseId), 0L)

    private fun intervalKey(databaseId: Long) = "interval_$databaseId"

    private fun nextPullKey(databaseId: Long) = "next_pull_$databaseId"

    private companion object {
        const val PREFS_NAME = "mdbx_sync_schedule"
        const val MIN_INTERVAL_MS = 15 * 60 * 1000L
        const val MAX_INTERVAL_MS = 6 * 60 * 60 * 1000L
    }
}
