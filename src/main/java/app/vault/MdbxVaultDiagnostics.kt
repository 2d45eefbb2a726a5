package app.vault

/**
 * What one read of a vault file found: whether it opened and passed SQLite's integrity check, and
 * the counts of its live objects, history and open conflicts.
 */
data class MdbxVaultDiagnostics(
    val filePath: String,
    val readable: Boolean,
    val integrityIssueList: List<String> = emptyList(),
    val entryCount: Int = 0,
    val folderCount: Int = 0,
    val attachmentCount: Int = 0,
    val tombstoneCount: Int = 0,
    val commitCount: Int = 0,
    val snapshotCount: Int = 0,
    val deviceCount: Int = 0,
    val unresolvedConflictCount: Int = 0,
    /** Commits made since a remote copy's last sync (0 for a vault kept only here). */
    val pendingSyncCount: Int = 0,
    /** Bytes the live attachments take in the file. */
    val storedAttachmentBytes: Long = 0,
    val revisionLabel: String? = null,
    val updatedAt: Long? = null,
    val unavailableReason: String? = null
) {
    val isHealthy: Boolean
        get() = readable && integrityIssueList.isEmpty()
}
