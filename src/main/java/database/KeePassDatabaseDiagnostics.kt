/*
 * Pairs a KeePass database's entry count with its creation options.
 */
package database

import raltatix.ru.monica.data.KeePassDatabaseCreationOptions

data class KeePassDatabaseDiagnostics(
    val entryCount: Int,
    val creationOptions: KeePassDatabaseCreationOptions
)
