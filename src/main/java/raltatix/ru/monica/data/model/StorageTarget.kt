package raltatix.ru.monica.data.model

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/** Where an item is stored: the local vault (optionally in a category), a KeePass, MDBX or Mivera database. */
sealed class StorageTarget {
    /** Equal for targets naming the same place, so lists of targets can be compared and de-duplicated. */
    abstract val stableKey: String

    data class MonicaLocal(val categoryId: Long?) : StorageTarget() {
        override val stableKey: String get() = "local:${categoryId ?: ""}"
    }

    data class KeePass(val databaseId: Long, val groupPath: String? = null) : StorageTarget() {
        override val stableKey: String get() = "keepass:$databaseId:${groupPath.orEmpty()}"
    }

    data class Mdbx(val databaseId: Long, val folderId: String? = null) : StorageTarget() {
        override val stableKey: String get() = "mdbx:$databaseId:${folderId.orEmpty()}"
    }

    data class Mivera(val vaultId: Long, val folderId: String? = null) : StorageTarget() {
        override val stableKey: String get() = "mivera:$vaultId:${folderId.orEmpty()}"
    }

    /** The entry moved to this target, every other location field cleared, under the given replica group. */
    fun applyToPasswordEntry(entry: PasswordEntry, replicaGroupId: String?): PasswordEntry {
        val base = entry.copy(
            categoryId = null, keepassDatabaseId = null, keepassGroupPath = null,
            mdbxDatabaseId = null, mdbxFolderId = null, miveraVaultId = null, miveraFolderId = null,
            replicaGroupId = replicaGroupId
        )
        return when (this) {
            is MonicaLocal -> base.copy(categoryId = categoryId)
            is KeePass -> base.copy(keepassDatabaseId = databaseId, keepassGroupPath = groupPath)
            is Mdbx -> base.copy(mdbxDatabaseId = databaseId, mdbxFolderId = folderId)
            is Mivera -> base.copy(miveraVaultId = vaultId, miveraFolderId = folderId)
        }
    }
}

internal fun storageTargetOf(
    categoryId: Long?, keepassDatabaseId: Long?, keepassGroupPath: String?,
    mdbxDatabaseId: Long?, mdbxFolderId: String?, miveraVaultId: Long?, miveraFolderId: String?
): StorageTarget = when {
    miveraVaultId != null -> StorageTarget.Mivera(miveraVaultId, miveraFolderId)
    keepassDatabaseId != null -> StorageTarget.KeePass(keepassDatabaseId, keepassGroupPath)
    mdbxDatabaseId != null -> StorageTarget.Mdbx(mdbxDatabaseId, mdbxFolderId)
    else -> StorageTarget.MonicaLocal(categoryId)
}

fun SecureItem.toStorageTarget(): StorageTarget = storageTargetOf(
    categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId
)

fun PasswordEntry.toStorageTarget(): StorageTarget = storageTargetOf(
    categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId
)

val SecureItem.storageTarget: StorageTarget get() = toStorageTarget()

/** The targets in their order, each place once. */
fun normalizedStorageTargets(targets: List<StorageTarget>): List<StorageTarget> = targets.distinctBy { it.stableKey }
