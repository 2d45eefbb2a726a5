package app.monica.content

import androidx.lifecycle.SavedStateHandle

/**
 * Every field may be null, so any subset can be left unset.
 */
data class PendingAddStorageDefaults(
    val categoryId: Long?,
    val keepassDatabaseId: Long?,
    val keepassGroupPath: String?,
    val mdbxDatabaseId: Long?,
    val mdbxFolderId: String?,
    val miveraVaultId: Long?,
    val miveraFolderId: String?,
)

/** Keeps the defaults in [handle] for the add screen the next route opens, one key per field. */
fun storePendingNavigationData(handle: SavedStateHandle, defaults: PendingAddStorageDefaults) {
    handle["pending_add_category_id"] = defaults.categoryId
    handle["pending_add_keepass_database_id"] = defaults.keepassDatabaseId
    handle["pending_add_keepass_group_path"] = defaults.keepassGroupPath
    handle["pending_add_mdbx_database_id"] = defaults.mdbxDatabaseId
    handle["pending_add_mdbx_folder_id"] = defaults.mdbxFolderId
    handle["pending_add_mivera_vault_id"] = defaults.miveraVaultId
    handle["pending_add_mivera_folder_id"] = defaults.miveraFolderId
}

/** The defaults kept in [handle], or null when none were stored. */
fun createPendingDefaults(handle: SavedStateHandle): PendingAddStorageDefaults? =
    if (PENDING_KEYS.none(handle::contains)) null else PendingAddStorageDefaults(
        handle["pending_add_category_id"], handle["pending_add_keepass_database_id"], handle["pending_add_keepass_group_path"],
        handle["pending_add_mdbx_database_id"], handle["pending_add_mdbx_folder_id"], handle["pending_add_mivera_vault_id"],
        handle["pending_add_mivera_folder_id"],
    )

fun clearPendingDefaults(handle: SavedStateHandle) {
    PENDING_KEYS.forEach { handle.remove<Any>(it) }
}

private val PENDING_KEYS = listOf(
    "pending_add_category_id", "pending_add_keepass_database_id", "pending_add_keepass_group_path", "pending_add_mdbx_database_id",
    "pending_add_mdbx_folder_id", "pending_add_mivera_vault_id", "pending_add_mivera_folder_id",
)

/** The password route's names for [createPendingDefaults] and [clearPendingDefaults]. */
fun loadPendingAddStorageDefaults(handle: SavedStateHandle): PendingAddStorageDefaults? = createPendingDefaults(handle)

fun clearPendingAddStorage(handle: SavedStateHandle) = clearPendingDefaults(handle)

/** The TOTP route's names for [createPendingDefaults] and [clearPendingDefaults]. */
fun readTotpTargetPrefill(handle: SavedStateHandle): PendingAddStorageDefaults? = createPendingDefaults(handle)

fun clearTotpTargetPrefill(handle: SavedStateHandle) = clearPendingDefaults(handle)

/** True when the defaults name a place to store in. */
fun isTargetPrefillActive(defaults: PendingAddStorageDefaults): Boolean = listOf(
    defaults.categoryId, defaults.keepassDatabaseId, defaults.keepassGroupPath, defaults.mdbxDatabaseId,
    defaults.mdbxFolderId, defaults.miveraVaultId, defaults.miveraFolderId,
).any { it != null }
