package database

import android.content.Context
import crypto2.CryptoManager
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.passkey.PasskeyCreateViewModel

/**
 * Groups of a KeePass database as the entries stored from it name them.
 */
class KeePassStats(
    private val context: Context,
    private val repository: PasskeyCreateViewModel.KeePassDatabases,
    private val cryptoManager: CryptoManager
) {
    suspend fun loadGroups(databaseId: Long): List<Any> {
        val database = PasswordDatabase.getDatabase(context)
        val paths = database.passwordEntryDao().getByKeePassDatabase(databaseId).mapNotNull { it.keepassGroupPath } +
            database.passkeyDao().getAllByDatabaseId(databaseId).mapNotNull { it.keepassGroupPath }
        return paths.filter { it.isNotBlank() }.distinct().sorted().map { path ->
            val segments = path.split('/').filter { it.isNotBlank() }
            KeePassGroupInfo(segments.lastOrNull() ?: path, path, null, segments.size - 1, segments.joinToString(" / "))
        }
    }
}
