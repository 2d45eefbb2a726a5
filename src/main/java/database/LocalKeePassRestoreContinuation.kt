/*
 * Restores one local KeePass database record by inserting it through the DAO.
 */
package database

import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.LocalKeePassDatabase

private suspend fun LocalKeePassRestoreContinuation(
    dao: KeepassDatabaseDao,
    database: LocalKeePassDatabase,
) = dao.insertDatabase(database)
