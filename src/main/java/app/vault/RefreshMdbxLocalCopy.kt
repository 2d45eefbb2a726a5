/*
 * Refreshes the vault's local copy from sourceFile through the shared performImport routine.
 */
package app.vault

import raltatix.ru.monica.data.LocalMdbxDatabase
import java.io.File

internal suspend fun MdbxVaultService.refreshMdbxLocalCopy(
    database: LocalMdbxDatabase,
    sourceFile: File
) {
    performImport(database, sourceFile)
}
