package app.vault2

import app.vault.ConflictResolution
import app.vault.MdbxVaultDiagnostics
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.DebugLog
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.StorageLocation2

class LocalVaultManager {
    private class DecryptStringReference(private val r: CryptoManager) : (String) -> String {
        override fun invoke(p0: String): String = r.decryptDataIfMonicaCiphertext(p0)
    }

    private suspend fun runActivePreload(databaseId: Long) {
        val startedAt = System.currentTimeMillis()
        DebugLog.log("[MDBX][activePreload] start databaseId=$databaseId")
        try {
            var deltas = emptyList<MdbxDeltaCommitRecord>()
            var snapshots = emptyList<MdbxVaultSnapshotRecord>()
            val diagnostics = withContext(Dispatchers.IO) {
                preloadDatabaseContents(
                    databaseId = databaseId,
                    preloadedDeltas = { deltas },
                    preloadedSnapshots = { snapshots }
                )
            }
            // A null result means the database is gone, which is handled even if it is no longer
            // active.
            if (diagnostics == null) {
                handleMissingDatabase(databaseId)
                DebugLog.log("[MDBX][activePreload] missing databaseId=$databaseId")
                return
            }
            // The load ran off the main dispatcher, so the active database may have changed
            // meanwhile; results for a database that is no longer active are dropped rather than
            // overwriting its state.
            if (activeDatabaseIdState.value != databaseId) {
                DebugLog.log(
                    "[MDBX][activePreload] discarded databaseId=$databaseId active=${activeDatabaseIdState.value ?: "-"}"
                )
                return
            }
            applyPreloadedState(databaseId, diagnostics)
            storeDeltasAndSnapshots(databaseId, deltas, snapshots)
            // The preload time is recorded only after state and records were applied.
            preloadTimes[databaseId] = System.currentTimeMillis()
            DebugLog.log(
                "[MDBX][activePreload] success databaseId=$databaseId deltas=${deltas.size} snapshots=${snapshots.size} elapsedMs=${System.currentTimeMillis() - startedAt}"
            )
        } catch (e: Exception) {
            // Failures are logged, not rethrown; the finally block still releases the preloading
            // marker.
            DebugLog.log(
                "[MDBX][activePreload] failure databaseId=$databaseId error=${e::class.java.simpleName}:${e.message}"
            )
        } finally {
            // Only reset the marker when it still belongs to this preload
            if (preloadingDatabaseId == databaseId) {
                preloadingDatabaseId = null
            }
        }
    }

    private suspend fun warmupDatabase(databaseId: Long) {
        vaultService.loadDatabase(databaseId, 0)
    }

    private suspend fun pruneMissingLocalVaults(): List<Long> {
        val removedIds = databaseDao.getAllMdbxDatabases()
            .filter { database ->
                val remove = database.storageLocation != StorageLocation2.REMOTE_WEBDAV &&
                    !isDatabaseReferenced(database)
                if (remove) {
                    DebugLog.log(
                        "[MDBX][pruneMissingLocalVaults] removing id=${database.id} name=${database.name} sourceType=${database.sourceType} filePath=${database.filePath} workingCopy=${database.workingCopyPath ?: "-"}"
                    )
                }
                remove
            }
            .map { database ->
                clearDatabaseLocalState(database.id)
                databaseDao.deleteMdbxDatabase(database.id)
                database.id
            }
        return removedIds
    }

    private suspend fun fetchSnapshot(databaseId: Long): MdbxVaultSnapshotRecord? {
        return vaultService.loadSnapshot(databaseId)
    }

    private suspend fun fetchDelta(databaseId: Long): MdbxDeltaCommitRecord? {
        return vaultService.loadDelta(databaseId)
    }

    private suspend fun buildDatabaseStateMap(
        databases: List<LocalMdbxDatabase>
    ): Map<Long, Any?> {
        // Keeps the order of the input list; a repeated id keeps its first position and its last
        // snapshot.
        val states = linkedMapOf<Long, Any?>()
        databases.forEach { database ->
            states[database.id] = vaultService.loadSnapshot(database.id)
        }
        return states
    }

    private suspend fun importDatabase(
        databaseId: Long,
        password: String,
        conflictResolution: ConflictResolution
    ) {
        vaultService.applyImport(databaseId, password, conflictResolution)
        // Runs only if applyImport did not throw.
        finishImport(databaseId)
    }

    private suspend fun loadRecords(databaseId: Long): List<MdbxExchangeRecord> {
        return vaultService.loadExchangeRecords(databaseId)
    }

    private suspend fun loadEntries(databaseId: Long): MdbxVaultSnapshotRecord? {
        return vaultService.loadSnapshot(databaseId)
    }

    private suspend fun probeDatabase(databaseId: Long): MdbxVaultDiagnostics? {
        return vaultService.loadDiagnostics(databaseId)
    }
}
