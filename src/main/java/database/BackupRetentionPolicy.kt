/*
 * Chooses which backups to delete. Permanent files are never candidates. The rest are sorted
 * newest first, the newest maxCount are kept, and an older one expires only if its time is before
 * the cutoff.
 */
package database

object BackupRetentionPolicy {
    fun selectExpiredBackups(
        backups: List<BackupFile>,
        now: Long = System.currentTimeMillis(),
        retentionDays: Long = 60,
        maxCount: Int = 10
    ): List<BackupFile> {
        // With the defaults, 60 × 86,400,000 ms = 5,184,000,000 ms is subtracted from now.
        val cutoffTime = now - retentionDays * 24 * 60 * 60 * 1000

        val activeBackups = backups
            .filterNot(BackupFile::isPermanent)
            .sortedWith { left, right -> right.modified.time.compareTo(left.modified.time) }

        // The newest maxCount backups are always kept; only older ones past the cutoff expire.
        val countExpired = activeBackups.drop(maxCount.coerceAtLeast(0))
        val expired = ArrayList<BackupFile>()
        countExpired.forEach { backup ->
            val backupTime = backup.modified.time
            // Times of zero or below are skipped, so such files never expire.
            if (backupTime > 0L && backupTime < cutoffTime) {
                expired += backup
            }
        }
        return expired
    }
}
