package app.vault2

/**
 * A vault object in readable form: a project (entry) with its decrypted title and fields, or a
 * folder (entryType "folder", its name as title).
 */
data class MdbxExchangeRecord(
    val objectId: String,
    val entryType: String,
    val folderId: String?,
    val title: String,
    val fields: Map<String, String>,
    val deleted: Boolean,
    val headCommitId: String?,
    val updatedAt: Long
)
