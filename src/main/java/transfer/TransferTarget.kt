/*
 * Each target carries only ids: one for a category, KeePass database, Mivera vault or MDBX
 * database, plus a groupPath or folderId for the targets inside one of those. Uncategorized
 * carries none.
 */
package transfer

/** Where the card wallet's move sheet sends the selected items. */
sealed class TransferTarget {
    /** Local, with no category. */
    data object Uncategorized : TransferTarget()
    data class MonicaCategory(val categoryId: Long) : TransferTarget()
    data class LocalKeePassDatabase(val databaseId: Long) : TransferTarget()
    data class KeePassGroupTarget(val databaseId: Long, val groupPath: String) : TransferTarget()
    data class MiveraVaultTarget(val vaultId: Long) : TransferTarget()
    data class MiveraFolderTarget(val vaultId: Long, val folderId: String) : TransferTarget()
    data class MdbxDatabaseTarget(val databaseId: Long) : TransferTarget()
    data class MdbxFolderTarget(val databaseId: Long, val folderId: String) : TransferTarget()
}
