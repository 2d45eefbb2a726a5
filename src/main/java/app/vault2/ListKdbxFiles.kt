/*
 * Normalizes the folder path, creates that folder on the WebDAV server, lists it and keeps only
 * subfolders and .kdbx files, with any exception returned as a failed Result through runCatching.
 */
package app.vault2

import database.WebDavClient

internal suspend fun listKdbxFiles(
    viewModel: LocalKeePassViewModel,
    serverUrl: String,
    username: String,
    password: String,
    name: String,
    folderName: String
) = runCatching {
    val normalized = WebDavClient.normalizeHref(name)
    val client = viewModel.webDavClient(serverUrl, username, password)
    client.createDirectory(normalized, folderName)
    val entries = client.listDirectory(normalized)
    RemoteKdbxFileListResult(
        path = normalized,
        entries = entries.filter { entry ->
            entry.isDirectory || entry.name.endsWith(".kdbx", ignoreCase = true)
        }
    )
}
