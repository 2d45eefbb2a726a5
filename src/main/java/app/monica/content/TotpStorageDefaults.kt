/*
 * Groups optional storage placement values for a TOTP item; every field defaults to null.
 */
package app.monica.content

internal data class TotpStorageDefaults(
    val categoryId: Long? = null,
    val keepassDatabaseId: Long? = null,
    val keepassGroupPath: String? = null,
    val mdbxDatabaseId: Long? = null,
    val miveraVaultId: Long? = null,
    val miveraFolderId: String? = null
)
