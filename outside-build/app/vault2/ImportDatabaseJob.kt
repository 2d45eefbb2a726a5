/*
 * Uploads a local file as a KDBX database to a WebDAV folder and records it: the folder path is
 * normalized, the server root is checked, the name becomes a .kdbx file name, the bytes are
 * rebuilt with the given password and options, uploaded, and the joined remote path is saved with
 * the import.
 */
package app.vault2

import android.net.Uri
import database.WebDavClient
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions

internal suspend fun importDatabaseJob(
    rawDbName: String,
    viewModel: LocalKeePassViewModel,
    serverUrl: String,
    username: String,
    password: String,
    databaseName: String,
    fileUri: Uri,
    dbPassword: String,
    options: KeePassDatabaseCreationOptions,
    resumeLabel: String
) {
    val dbName = WebDavClient.normalizeRelativePath(rawDbName)
    val client = viewModel.webDavClient(serverUrl, username, password)
    client.validateRoot().getOrThrow()
    val dbFile = databaseName.trim().removeSuffix(".kdbx")
    if (dbFile.isBlank()) throw IllegalArgumentException("数据库名称不能为空")
    // For "Vault" this gives "Vault.kdbx", while a name that already ends in .kdbx, in any case,
    // is kept as trimmed.
    val kdbxName = if (databaseName.trim().endsWith(".kdbx", ignoreCase = true)) {
        databaseName.trim()
    } else {
        "$dbFile.kdbx"
    }
    val bytes = viewModel.readUriBytes(fileUri)
    val fileBytes = viewModel.buildKdbxBytes(dbPassword, bytes, options, dbFile)
    client.uploadFile(dbName, kdbxName, fileBytes)
    val resolvedName = WebDavClient.joinPaths(dbName, kdbxName)
    viewModel.insertImportedDatabase(
        databaseName = dbFile,
        serverUrl = serverUrl,
        username = username,
        password = password,
        remoteFileName = resolvedName,
        dbPassword = dbPassword,
        fileUri = fileUri,
        keyFileDisplayName = resumeLabel
    )
}
