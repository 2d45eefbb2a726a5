package app.vault2

/**
 * An object changed both here and in an incoming copy since their last common version. The local
 * version stays in place until the conflict is resolved; changes go from local to remote.
 */
data class MdbxConflictRecord(
    val conflictId: String,
    val objectType: String,
    val objectId: String,
    val localTitle: String,
    val remoteTitle: String,
    val changes: List<MdbxFieldChange>,
    val createdAt: Long
)
