package app.ui.components

/**
 * Represents the selected storage destination.
 */
sealed interface StorageTarget2 {
    /**
     * Variants compare by value, so targets with equal ids and paths are equal, and Uncategorized
     * is one shared instance.
     */
    data object Uncategorized : StorageTarget2
    data class MonicaCategory(val categoryId: Long) : StorageTarget2
    /**
     * Group and folder targets hold the owning database or vault id next to the path or folder id,
     * and both count in equality.
     */
    data class KeePassGroupTarget(val databaseId: Long, val groupPath: String) : StorageTarget2
    data class KeePassDatabaseTarget(val databaseId: Long) : StorageTarget2
    /** MDBX database — top-level (no folder). */
    data class MdbxDatabaseTarget(val databaseId: Long) : StorageTarget2
    /** MDBX database sub-folder. */
    data class MdbxFolderTarget(val databaseId: Long, val folderId: String) : StorageTarget2
    /** Mivera vault top-level (no folder). */
    data class MiveraVaultTarget(val vaultId: Long) : StorageTarget2
    /** Mivera vault folder. */
    data class MiveraFolderTarget(val vaultId: Long, val folderId: String) : StorageTarget2
}
