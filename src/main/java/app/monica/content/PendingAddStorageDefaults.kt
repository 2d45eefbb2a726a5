package app.monica.content

/**
 * Every field may be null, so any subset can be left unset.
 */
data class PendingAddStorageDefaults(
    val categoryId: Long?,
    val keepassDatabaseId: Long?,
    val keepassGroupPath: String?,
    val mdbxDatabaseId: Long?,
    val mdbxFolderId: String?,
    val miveraVaultId: Long?,
    val miveraFolderId: String?,
)
