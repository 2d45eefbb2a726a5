package raltatix.ru.monica.data

import java.security.MessageDigest

/**
 * The entries of a vault as this device holds them, reduced to one hash, so two reads tell
 * whether a sync changed any of them.
 */
class MdbxRecordSync(private val passwordDao: PasswordDao) {
    data class Pull(val databaseId: Long, val count: Int, val hash: String)

    suspend fun pull(databaseId: Long): Pull {
        val entries = passwordDao.getByMdbxDatabase(databaseId).sortedBy { it.replicaGroupId }
        val digest = MessageDigest.getInstance("SHA-256")
        entries.forEach { digest.update("${it.replicaGroupId}|${it.updatedAt.time}|${it.title}\n".toByteArray()) }
        return Pull(databaseId, entries.size, digest.digest().joinToString("") { "%02x".format(it) })
    }
}
