/*
 * Describes a backup file and classifies it by name (encrypted suffix, permanent marker) and by
 * age; permanent files never expire.
 */
package database

import java.util.Date

data class BackupFile(
    val name: String,
    val path: String,
    val size: Long,
    val modified: Date
) {
    fun isEncrypted(): Boolean = name.endsWith(".enc.zip")
    
    fun isPermanent(): Boolean = name.contains("_permanent")

    fun isExpired(): Boolean {
        if (this.isPermanent()) return false

        // Non-permanent backups expire after 50 days
        val thresholdMillis = System.currentTimeMillis() - (50L * 24 * 60 * 60 * 1000)

        // A file modified 51 days ago falls below the threshold and counts as expired.
        return this.modified.time < thresholdMillis
    }
}
