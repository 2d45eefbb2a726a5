/*
 * Delegates importing the selected file into the given MDBX vault to performImport.
 */
package app.vault

import raltatix.ru.monica.data.LocalMdbxDatabase
import java.io.File

internal suspend fun MdbxVaultService.importMdbxLocalCopy(
    database: LocalMdbxDatabase,
    selectedFile: File
) {
    performImport(database, selectedFile)
}
