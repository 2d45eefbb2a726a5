package raltatix.ru.monica.data

/**
 * The state a filter chip shows for a KeePass database.
 */
data class DatabaseStatus(val isConnected: Boolean)

/**
 * A KeePass database counts as connected unless its last sync failed.
 */
fun databaseStatus(database: LocalKeePassDatabase): DatabaseStatus =
    DatabaseStatus(database.lastSyncStatus != EntrySyncState.FAILED)

/**
 * The local filter lists the categories of this device; one bound to a Mivera vault or an Mdbx
 * database belongs to that source.
 */
fun isShownInFilter(category: Category): Boolean =
    category.miveraVaultId == null && category.mdbxDatabaseId == null
