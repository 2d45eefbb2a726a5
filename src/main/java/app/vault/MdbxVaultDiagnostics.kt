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
    /** Tips of the commit graph: commits no other commit names as its parent. */
    val branchCount: Int = 0,
    /** Rows of the object tables, tombstones included. */
    val indexedObjectCount: Int = 0,
    /** Live attachments with a chunk kept outside the file. */
    val externalAttachmentCount: Int = 0,
    /** Bytes the live attachments had before they were stored. */
    val originalAttachmentBytes: Long = 0,
    /** Live attachments whose chunk_count differs from the chunks stored for them. */
    val attachmentChunkMismatchCount: Int = 0,
    /** Commits whose parent commit is not in the file. */
    val danglingParentCount: Int = 0,
    /** The vault's head naming a commit that is not in the file (0 or 1). */
    val danglingBranchHeadCount: Int = 0,
    val revisionLabel: String? = null,
    val updatedAt: Long? = null,
    val unavailableReason: String? = null
) {
    val isHealthy: Boolean
        get() = readable && integrityIssueList.isEmpty()
}
