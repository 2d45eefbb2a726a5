package app.vault2

/**
 * Which entries a list shows: everything, local entries, starred, uncategorized or one category,
 * or one KeePass database, Mdbx database or Mivera vault, whole or one of its groups or folders.
 */
sealed class CategoryFilter {
    data object All : CategoryFilter()
    data object Local : CategoryFilter()
    data object Starred : CategoryFilter()
    data object Uncategorized : CategoryFilter()
    data object LocalStarred : CategoryFilter()
    data object LocalUncategorized : CategoryFilter()
    data class Custom(val id: Long) : CategoryFilter()
    data class KeePassDatabaseFilter(val databaseId: Long) : CategoryFilter()
    data class KeePassGroupFilter(val databaseId: Long, val groupPath: String) : CategoryFilter()
    data class KeePassStarred(val databaseId: Long) : CategoryFilter()
    data class KeePassUncategorized(val databaseId: Long) : CategoryFilter()
    data class MdbxDatabaseFilter(val databaseId: Long) : CategoryFilter()
    data class MdbxFolderFilter(val databaseId: Long, val folderId: String) : CategoryFilter()
    data class MiveraVaultFilter(val vaultId: Long) : CategoryFilter()
    data class MiveraFolderFilter(val vaultId: Long, val folderId: String) : CategoryFilter()
    data class MiveraStarred(val vaultId: Long) : CategoryFilter()
    data class MiveraUncategorized(val vaultId: Long) : CategoryFilter()
}
