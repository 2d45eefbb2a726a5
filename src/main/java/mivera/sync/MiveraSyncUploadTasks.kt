/*
 * Two suspend-function tasks push one vault's pending local changes to the remote side and return
 * combined counts. UploadLocalEntriesTask first runs passwordDao.loadEntry, then loads pending
 * entries with loadFolder, lets reconcilePendingUploads match some of them against remote data,
 * and uploads each remaining entry through uploadEntry. UploadModifiedEntriesTask takes entries
 * from clearExpiry, keeps those with a non-blank miveraCipherId, and sends each through
 * uploadModifiedEntry. Both then run the secure-item and passkey uploaders and add their counts to
 * the password counts in one UploadResult.
 */
package mivera.sync

import android.util.Log
import crypto.KeyMaterial
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Holds the vault, the owning service and both keys for one run; the CoroutineScope passed to
 * invoke is not used.
 */
internal class UploadLocalEntriesTask(
    private val vault: MiveraVault,
    private val outer: MiveraSyncService,
    private val key: String,
    private val symmetricKey: KeyMaterial.SymmetricKey,
) : suspend (CoroutineScope) -> EffectHelpers.UploadResult {

    override suspend fun invoke(scope: CoroutineScope): EffectHelpers.UploadResult {
        val tag: String = "MiveraSyncService"
        Log.d(tag, "Checking for local entries to upload for vault ${vault.id}")
        val vaultId: Long = vault.id
        // The returned count feeds only the log line below, and the call runs before the pending
        // list is read.
        val repairedHistorical: Int = outer.passwordDao.loadEntry(vaultId)
        if (repairedHistorical > 0) {
            SyncLogger.log(
                "MiveraSyncService repairHistoricalPendingUploads: vaultId=${vault.id}, repaired=$repairedHistorical",
            )
        }
        var entries: List<PasswordEntry> = outer.passwordDao.loadFolder(vaultId)
        if (entries.isNotEmpty()) {
            // Reconciliation is attempted only when something is pending, and it uses the same key
            // pair as the uploads.
            val reconciledFromRemote: Int =
                outer.reconcilePendingUploads(vault, key, symmetricKey, entries)
            if (reconciledFromRemote > 0) {
                SyncLogger.log(
                    "MiveraSyncService reconcilePendingPasswordUploadsFromRemote: vaultId=${vault.id}, reconciled=$reconciledFromRemote",
                )
                // Reloads only after a positive count, so the loop works on the DAO's current list
                // instead of the one read before reconciling.
                entries = outer.passwordDao.loadFolder(vaultId)
            }
        }
        if (entries.isNotEmpty()) {
            Log.d(tag, "Found ${entries.size} password entries to upload")
        }
        var uploaded = 0
        var failed = 0
        // Failures flagged by the result or by shouldAbort are also counted separately.
        var abortCount = 0
        // Each entry is handled on its own: an exception is logged, counted as a failure and
        // checked with shouldAbort, and the loop moves on.
        for (entry: PasswordEntry in entries) {
            try {
                val passwordResult: MiveraSyncService.EntryUploadResult =
                    outer.uploadEntry(vault, entry, key, symmetricKey)
                if (passwordResult.success) {
                    uploaded++
                } else {
                    failed++
                    if (passwordResult.aborted) {
                        abortCount++
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    tag,
                    "Failed to upload entry ${entry.title}: ${e.message}",
                )
                failed++
                if (outer.shouldAbort(e)) {
                    abortCount++
                }
            }
        }
        // Secure items and passkeys are always attempted after the password loop, even when aborts
        // were counted, and they never add to abortCount.
        val secureResult: UploadCounts =
            outer.secureItemUploader.uploadLocalSecureItems(vault, key, symmetricKey)
        val passkeyResult: UploadCounts =
            outer.secureItemUploader.uploadLocalPasskeys(vault, key, symmetricKey)
        // For example, 3 passwords uploaded and 1 failed, 2 secure items uploaded, and 1 passkey
        // failed gives UploadResult(5, 2, abortCount).
        val totalUploaded: Int =
            (uploaded + secureResult.uploaded) + passkeyResult.uploaded
        val totalFailed: Int =
            (failed + secureResult.failed) + passkeyResult.failed
        Log.d(
            tag,
            "Upload complete: $totalUploaded uploaded, $totalFailed failed (password + secure items + passkeys)",
        )
        return EffectHelpers.UploadResult(totalUploaded, totalFailed, abortCount)
    }
}

internal class UploadModifiedEntriesTask(
    private val vault: MiveraVault,
    private val outer: MiveraSyncService,
    private val key: String,
    private val symmetricKey: KeyMaterial.SymmetricKey,
) : suspend (CoroutineScope) -> EffectHelpers.UploadResult {

    override suspend fun invoke(scope: CoroutineScope): EffectHelpers.UploadResult {
        val tag: String = "MiveraSyncService"
        Log.d(tag, "Checking for modified entries to upload for vault ${vault.id}")
        // Only entries that already carry a remote cipher id can be sent as modifications, so the
        // rest of this list is dropped here.
        val entriesWithUnknownHash: List<PasswordEntry> =
            outer.passwordDao.clearExpiry(vault.id)
        val entries: MutableList<PasswordEntry> = ArrayList()
        for (e: PasswordEntry in entriesWithUnknownHash) {
            if (!e.miveraCipherId.isNullOrBlank()) {
                entries.add(e)
            }
        }
        if (entries.isNotEmpty()) {
            Log.d(
                tag,
                "Found ${entries.size} modified password entries to upload",
            )
        }
        var uploaded = 0
        var failed = 0
        // Failures flagged by the result or by shouldAbort are also counted separately.
        var abortCount = 0
        for (entry: PasswordEntry in entries) {
            try {
                // A blank id is counted as a failure without calling the uploader, because
                // uploadModifiedEntry needs the remote item id.
                val itemId: String? = entry.miveraCipherId
                if (itemId.isNullOrBlank()) {
                    failed++
                    continue
                }
                val passwordResult: MiveraSyncService.EntryUploadResult =
                    outer.uploadModifiedEntry(vault, entry, itemId, key, symmetricKey)
                if (passwordResult.success) {
                    uploaded++
                } else {
                    failed++
                    if (passwordResult.aborted) {
                        abortCount++
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    tag,
                    "Failed to upload modified entry ${entry.title}: ${e.message}",
                )
                failed++
                if (outer.shouldAbort(e)) {
                    abortCount++
                }
            }
        }
        // The modified secure-item and passkey uploads run regardless of password failures, and
        // only their uploaded and failed counts are summed.
        val secureResult: UploadCounts =
            outer.secureItemUploader.uploadModifiedSecureItems(vault, key, symmetricKey)
        val passkeyResult: UploadCounts =
            outer.secureItemUploader.uploadModifiedPasskeys(vault, key, symmetricKey)
        val totalUploaded: Int =
            (uploaded + secureResult.uploaded) + passkeyResult.uploaded
        val totalFailed: Int =
            (failed + secureResult.failed) + passkeyResult.failed
        Log.d(
            tag,
            "Modified upload complete: $totalUploaded uploaded, $totalFailed failed",
        )
        return EffectHelpers.UploadResult(totalUploaded, totalFailed, abortCount)
    }
}
