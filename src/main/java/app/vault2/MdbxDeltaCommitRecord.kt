package app.vault2

/**
 * One commit of a vault's history: the object it changed, by which device and when, and the
 * fields it changed against that object's previous version.
 */
data class MdbxDeltaCommitRecord(
    val commitId: String,
    val parentCommitId: String?,
    val objectType: String,
    val objectId: String,
    val title: String,
    val deviceId: String?,
    val createdAt: Long,
    val deleted: Boolean,
    val fieldChanges: List<MdbxFieldChange>
)
