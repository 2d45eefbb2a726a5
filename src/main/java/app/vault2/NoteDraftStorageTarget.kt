/*
 * Holds where a note draft is stored; every field is optional and defaults to null.
 */
package app.vault2

data class NoteDraftStorageTarget(
    val categoryId: Long? = null,
    val keepassDatabaseId: Long? = null,
    val keepassGroupPath: String? = null,
    val miveraVaultId: Long? = null,
    val miveraFolderId: String? = null,
    val mdbxDatabaseId: Long? = null
)
