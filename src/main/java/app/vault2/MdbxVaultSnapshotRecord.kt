package app.vault2

/**
 * A named point of a vault's history (or its current state, id "HEAD"). items holds the objects
 * as they stood then, and stays empty in a plain listing.
 */
data class MdbxVaultSnapshotRecord(
    val snapshotId: String,
    val label: String,
    val commitId: String?,
    val pinned: Boolean,
    val createdAt: Long,
    val items: List<MdbxExchangeRecord> = emptyList()
)
