package raltatix.ru.monica.data

/** Whether the item lives in a KeePass, MDBX or Mivera vault rather than only in the app's store. */
fun SecureItem.isFromExternalVault(): Boolean =
    keepassDatabaseId != null || mdbxDatabaseId != null || miveraVaultId != null

/** Whether [item] lives in an external vault (the [isFromExternalVault] test as a plain function). */
fun isExternallyStored(item: SecureItem): Boolean = item.isFromExternalVault()

/**
 * Whether [item] can't be moved as it stands: a KeePass item not yet written into its database
 * file (no entry UUID), which a move would take out of the app before it reached the file.
 */
fun requiresMigration(item: SecureItem): Boolean =
    item.keepassDatabaseId != null && item.keepassEntryUuid.isNullOrBlank()
