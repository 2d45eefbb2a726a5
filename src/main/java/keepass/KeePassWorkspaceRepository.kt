package keepass

import android.content.Context
import database.KeePassGroupInfo
import raltatix.ru.monica.data.PasswordDatabase

/** The groups of the KeePass databases, as the entries and items stored from them name them. */
class KeePassWorkspaceRepository(private val context: Context) {
    /** Every group path of [databaseId], parents first. */
    suspend fun getItemsForKey(databaseId: Long): List<KeePassGroupInfo> {
        val database = PasswordDatabase.getDatabase(context)
        val paths = database.passwordEntryDao().getByKeePassDatabase(databaseId).mapNotNull { it.keepassGroupPath } +
            database.secureItemDao().loadAll().filter { it.keepassDatabaseId == databaseId }.mapNotNull { it.keepassGroupPath }
        return paths.filter { it.isNotBlank() }.distinct().sorted().map { path ->
            val segments = path.split('/').filter { it.isNotBlank() }
            KeePassGroupInfo(segments.lastOrNull() ?: path, path, null, segments.size - 1, segments.joinToString(" / "))
        }
    }
}
