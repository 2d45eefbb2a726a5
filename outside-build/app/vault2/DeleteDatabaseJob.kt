/*
 * Removes a KeePass database and everything tied to its id: it loads the record, reports its name,
 * optionally deletes a local file, clears linked entries, secure items and passkeys, cleans up
 * WebDAV remote data, then drops cached stats and the record itself.
 */
package app.vault2

import database.KeePassStats
import java.io.File
import raltatix.ru.monica.data.DatabaseLocation
import raltatix.ru.monica.data.StorageLocation
import raltatix.ru.monica.data.isRemoteSync

internal suspend fun deleteDatabaseJob(
    viewModel: LocalKeePassViewModel,
    databaseId: Long,
    onNameResolved: (String) -> Unit,
    deleteFiles: Boolean
) {
    // A null result throws here, so nothing is deleted for an unknown id.
    val database = viewModel.databaseDao().archiveDatabase(databaseId)
        ?: throw Exception("数据库不存在")
    onNameResolved(database.name)
    // Only internal, non-remote-sync databases have a local file under filesDir to remove.
    if (deleteFiles && !database.isRemoteSync() && database.databaseLocation == DatabaseLocation.INTERNAL) {
        val file = File(viewModel.context().filesDir, database.fileName)
        if (file.exists()) {
            file.delete()
        }
    }
    viewModel.appDatabase().passwordEntryDao().deleteByKeePassDatabase(databaseId)
    // Loads every secure item and filters them in memory by keepassDatabaseId.
    viewModel.appDatabase().secureItemDao().let { dao -> dao.deleteByIds(dao.loadAll().filter { it.keepassDatabaseId == databaseId }.map { it.id }) }
    viewModel.appDatabase().passkeyDao().deleteByDatabaseId(databaseId)
    viewModel.appDatabase().pendingSyncLookup().findByEntryId(databaseId)
    if (database.storageLocation == StorageLocation.REMOTE_WEBDAV) {
        viewModel.deleteRemoteFile(database.remoteDirectory, database.remoteFileName)
        viewModel.appDatabase().remoteSyncStateDao().deleteSyncStateBySourceId(databaseId)
        database.remoteSourceId?.let { sourceId ->
            viewModel.appDatabase().remoteSourceDao().deleteById(sourceId)
        }
    }
    KeePassStats.remove(databaseId)
    viewModel.databaseDao().deleteDatabase(databaseId)
}
