/*
 * Reports whether a KeePass database can be used now, and when it cannot, which sync state blocks
 * it.
 */
package raltatix.ru.monica.data

fun LocalKeePassDatabase.syncStatusOf(): KeePassOperationAvailability {
    // A database with no remote sync is always available.
    if (!this.isRemoteSync()) {
        return KeePassOperationAvailability(true)
    }
    val hasRevision = !syncRevision.isNullOrBlank() || !remoteRevision.isNullOrBlank()
    // A remote database with no pending changes and no revision on either side is reported as
    // needing a refresh, whatever its entry sync state.
    if (!hasPendingChanges && !hasRevision) {
        return KeePassOperationAvailability(false, KeePassSyncState.NEEDS_REFRESH)
    }
    // Only IN_SYNC and PENDING_UPLOAD allow use; each other state blocks it and is passed on as
    // the reason.
    return when (syncState) {
        EntrySyncState.IN_SYNC,
        EntrySyncState.PENDING_UPLOAD -> KeePassOperationAvailability(true)

        EntrySyncState.SYNCING -> KeePassOperationAvailability(false, KeePassSyncState.SYNCING)

        EntrySyncState.CONFLICT -> KeePassOperationAvailability(false, KeePassSyncState.CONFLICT)

        EntrySyncState.FAILED -> KeePassOperationAvailability(false, KeePassSyncState.FAILED)

        EntrySyncState.LOCAL_ONLY,
        EntrySyncState.REMOTE_CHANGED -> KeePassOperationAvailability(false, KeePassSyncState.NEEDS_REFRESH)
    }
}
