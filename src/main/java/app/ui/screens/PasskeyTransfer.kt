package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.passkey.CredentialFilter
import app.ui.components.BatchMoveAction
import app.ui.components.StorageTarget2
import app.vault2.PasskeyViewModel
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.isLinkedEntry

/**
 * Puts [entry] into [target]: for [action] COPY, or a linked passkey (bound to a password entry,
 * with which it stays), a copy of it, unbound, is written at the target; else the passkey is moved
 * there. A passkey leaving a Mivera vault has its cipher deleted there first. A passkey alone can't
 * be uploaded to a Mivera vault (only with the login it is bound to), so a Mivera target fails with
 * [PasskeyMigrationException].
 */
internal suspend fun transferPasskey(
    passkeyViewModel: PasskeyViewModel,
    miveraRepository: MiveraRepository,
    entry: PasskeyEntry,
    target: StorageTarget2,
    action: BatchMoveAction,
): Result<Unit> {
    if (target is StorageTarget2.MiveraVaultTarget || target is StorageTarget2.MiveraFolderTarget) {
        return Result.failure(PasskeyMigrationException())
    }
    val placed = entry.copy(
        categoryId = (target as? StorageTarget2.MonicaCategory)?.categoryId,
        keepassDatabaseId = when (target) {
            is StorageTarget2.KeePassDatabaseTarget -> target.databaseId
            is StorageTarget2.KeePassGroupTarget -> target.databaseId
            else -> null
        },
        keepassGroupPath = (target as? StorageTarget2.KeePassGroupTarget)?.groupPath,
        mdbxDatabaseId = when (target) {
            is StorageTarget2.MdbxDatabaseTarget -> target.databaseId
            is StorageTarget2.MdbxFolderTarget -> target.databaseId
            else -> null
        },
        mdbxFolderId = (target as? StorageTarget2.MdbxFolderTarget)?.folderId,
        miveraVaultId = null,
        miveraFolderId = null,
        miveraCipherId = null,
        syncStatus = "NONE",
        passkeyMode = when {
            target is StorageTarget2.KeePassDatabaseTarget || target is StorageTarget2.KeePassGroupTarget -> "KEEPASS_COMPAT"
            entry.passkeyMode == "KEEPASS_COMPAT" || entry.passkeyMode == "BW_COMPAT" -> "LEGACY"
            else -> entry.passkeyMode
        },
    )
    if (action == BatchMoveAction.COPY || entry.isLinkedEntry()) {
        return passkeyViewModel.insertPasskey(placed.copy(id = 0, boundPasswordId = null, createdAt = System.currentTimeMillis())).map { }
    }
    val sourceVaultId = entry.miveraVaultId
    val cipherId = entry.miveraCipherId
    if (sourceVaultId != null && !cipherId.isNullOrBlank()) {
        miveraRepository.deleteCipher(sourceVaultId, cipherId, itemType = "PASSKEY").onFailure { return Result.failure(it) }
    }
    return passkeyViewModel.updatePasskey(placed)
}

/** Whether the passkey can sign in: not a reference, and its private key is kept here. */
internal fun isPasskeyAvailable(entry: PasskeyEntry): Boolean = CredentialFilter.isUsable(entry)

internal fun getKeePassDatabases(databases: State<List<LocalKeePassDatabase>>): List<LocalKeePassDatabase> = databases.value

@Suppress("UNCHECKED_CAST")
internal fun MutableState<Any?>.getSelectedPasskeyKeys(): Set<String> = (value as? Set<String>).orEmpty()

internal fun MutableState<Any?>.setSelectedPasskeyKeys(keys: Set<String>) {
    value = keys
}

internal fun MutableState<Any?>.setFiltered(filtered: Boolean) {
    value = filtered
}

internal fun MutableState<Any?>.setLoading(loading: Boolean) {
    value = loading
}

internal fun MutableState<Any?>.setPasskeyToMove(passkey: PasskeyEntry?) {
    value = passkey
}
