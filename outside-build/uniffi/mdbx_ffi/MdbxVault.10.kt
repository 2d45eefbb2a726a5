/*
 * Exposes a native vault object to Kotlin through MdbxVault, which runs every interface method
 * through callWithHandle: it raises a shared call counter, gets a handle from uniffiCloneHandle,
 * and passes that handle to the native function. Arguments are lowered by FfiConverter objects
 * before the call, and results are lifted back into Kotlin types afterwards. The counter starts at
 * 1 for the owner's reference. Destroy or close gives that reference up once, and whichever step
 * brings the counter to zero runs clean. After that, every method call throws
 * IllegalStateException.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Lists the vault operations; MdbxVault implements each one the same way: lower the arguments,
 * call the native function with a handle from callWithHandle, then lift the result.
 */
public interface MdbxVaultInterface {
    
    fun `listUnlockMethods`(): List<MdbxUnlockMethod>
    
    /**
     * Returns one page of unresolved conflict summaries, starting at `cursor`.
     */
    fun `listUnresolvedConflictSummaries`(`objectType`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxConflictSummaryPage
    
    @Throws(MdbxFfiException::class)
    fun `listUnresolvedConflicts`(): List<MdbxConflictRecord>
    
    fun `metadataCacheStats`(): MdbxMetadataCacheStats
    
    @Throws(MdbxFfiException::class)
    fun `moveEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String, `targetProjectId`: kotlin.String): EntryRecord
    
    @Throws(MdbxFfiException::class)
    fun `planAutomaticSnapshotPrune`(`keepLatest`: kotlin.UInt): MdbxSnapshotPrunePlan
    
    @Throws(MdbxFfiException::class)
    fun `planHealthRepair`(): MdbxHealthRepairPlan
    
    fun `pruneAutomaticSnapshots`(`planToken`: kotlin.String, `keepLatest`: kotlin.UInt, `device`: MdbxDeviceContext): MdbxSnapshotPruneResult
    
    fun `purgeTombstone`(`tombstoneId`: kotlin.String, `device`: MdbxDeviceContext): MdbxPermanentPurgeReceipt
    
    /**
     * Reads the attachment's content; `maxPlaintextBytes` is passed on
     * to the native call as the size limit.
     */
    fun `readAttachmentContent`(`attachmentId`: kotlin.String, `maxPlaintextBytes`: kotlin.ULong): kotlin.ByteArray
    
    /**
     * Reads one chunk of an external blob, starting at `offset`.
     */
    fun `readExternalBlobChunk`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `offset`: kotlin.ULong, `maxBytes`: kotlin.UInt): MdbxExternalBlobChunk
    
    @Throws(MdbxFfiException::class)
    fun `readSessionRemainingSecs`(`scope`: MdbxTigaScope): kotlin.ULong
    
}

/**
 * Holds no handle field of its own; each call takes one from uniffiCloneHandle inside
 * callWithHandle, and the native resource is released only through cleanable.
 */
open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    // A null cleanable is accepted; each clean step is then skipped, so nothing is released when
    // the counter reaches zero.
    constructor(cleanable: UniffiCleaner.Cleanable?) {
        this.cleanable = cleanable
    }

    private val cleanable: UniffiCleaner.Cleanable?

    private val callCounter = AtomicLong(1)

    // Guards destroy so that only its first call gives up the owner's count; later calls,
    // including those from close, return at once.
    private val wasDestroyed = AtomicBoolean(false)

    override fun destroy() {
        if (!wasDestroyed.compareAndSet(false, true)) return
        // Drops the owner's count of 1; each in-flight call holds one more, so the counter reaches
        // zero here only when no call is running.
        callCounter.decrementAndGet()
        // Example: one call is running, so the counter is 2; destroy drops it to 1, this compare
        // fails, and the call's finally block later brings it to 0 and cleans instead. Setting -1
        // here makes every later callWithHandle check fail.
        if (callCounter.compareAndSet(0L, -1L)) {
            // It's safe to call cleaner/destroy multiple times, so we don't
            // throw if close() is being re-entered.
            
            cleanable?.clean()
        }
    }

    // Lets the vault be used with Kotlin's use block; it only delegates to destroy, so repeated
    // closes do nothing more.
    override fun close() {
        this.destroy()
    }

    // Runs block with a handle while the raised counter keeps the vault open, and lowers the
    // counter again afterwards even if block throws.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = callCounter.get()
            // Zero or below means the owner released its reference and the object was cleaned, so no
            // handle may be taken.
            if (c <= 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE, adding one would wrap to a negative count that later checks would
            // read as destroyed, so the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (! callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // A handle is taken from uniffiCloneHandle each time block runs; block's result or
            // exception reaches the caller after the finally step.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement matches the increment above.
            if (callCounter.decrementAndGet() == 0L) {
                // Reached when destroy gave up the owner's count while this call was running, so
                // the last call to finish releases the native resource.
                cleanable?.clean()
            }
        }
    }

    
// Each method here nests three steps: callWithHandle supplies the handle as it,
// uniffiRustCallWithError runs the native function with a status slot and turns a failing status
// into MdbxFfiException, and the converter lifts the returned value.
override fun `listUnlockMethods`(): List<MdbxUnlockMethod> =
    FfiConverterSequenceTypeMdbxUnlockMethod.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_unlock_methods(
        it, _status
    )
}
    })
    
    /**
     * Returns one page of unresolved conflict summaries, starting at `cursor`.
     */
override fun `listUnresolvedConflictSummaries`(`objectType`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxConflictSummaryPage =
    FfiConverterTypeMdbxConflictSummaryPage.lift(
    callWithHandle {
    // objectType and cursor are optional strings, so null is lowered and passed on as an absent
    // value; pageSize goes as an unsigned 32-bit number.
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_unresolved_conflict_summaries(
        it, 
            FfiConverterOptionalString.lower(`objectType`),FfiConverterUInt.lower(`pageSize`),FfiConverterOptionalString.lower(`cursor`), _status
    )
}
    })
    
    @Throws(MdbxFfiException::class)override fun `listUnresolvedConflicts`(): List<MdbxConflictRecord> =
    FfiConverterSequenceTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_unresolved_conflicts(
        it, _status
    )
}
    })
    
override fun `metadataCacheStats`(): MdbxMetadataCacheStats =
    FfiConverterTypeMdbxMetadataCacheStats.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_metadata_cache_stats(
        it, _status
    )
}
    })
    
    // The ids are lowered in the order projectId, entryId, targetProjectId, the same order the
    // native function receives; the moved entry comes back as an EntryRecord.
    @Throws(MdbxFfiException::class)override fun `moveEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String, `targetProjectId`: kotlin.String): EntryRecord =
    FfiConverterTypeEntryRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_move_entry(
        it, 
            FfiConverterString.lower(`projectId`),FfiConverterString.lower(`entryId`),FfiConverterString.lower(`targetProjectId`), _status
    )
}
    })
    
    @Throws(MdbxFfiException::class)override fun `planAutomaticSnapshotPrune`(`keepLatest`: kotlin.UInt): MdbxSnapshotPrunePlan =
    FfiConverterTypeMdbxSnapshotPrunePlan.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_plan_automatic_snapshot_prune(
        it, 
            FfiConverterUInt.lower(`keepLatest`), _status
    )
}
    })
    
    @Throws(MdbxFfiException::class)override fun `planHealthRepair`(): MdbxHealthRepairPlan =
    FfiConverterTypeMdbxHealthRepairPlan.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_plan_health_repair(
        it, _status
    )
}
    })
    
// planToken, keepLatest and the device context are lowered and passed on as given; the Kotlin side
// does not check them against each other or against any earlier plan.
override fun `pruneAutomaticSnapshots`(`planToken`: kotlin.String, `keepLatest`: kotlin.UInt, `device`: MdbxDeviceContext): MdbxSnapshotPruneResult =
    FfiConverterTypeMdbxSnapshotPruneResult.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_prune_automatic_snapshots(
        it, 
            FfiConverterString.lower(`planToken`),FfiConverterUInt.lower(`keepLatest`),FfiConverterTypeMdbxDeviceContext.lower(`device`), _status
    )
}
    })
    
override fun `purgeTombstone`(`tombstoneId`: kotlin.String, `device`: MdbxDeviceContext): MdbxPermanentPurgeReceipt =
    FfiConverterTypeMdbxPermanentPurgeReceipt.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_purge_tombstone(
        it, 
            FfiConverterString.lower(`tombstoneId`),FfiConverterTypeMdbxDeviceContext.lower(`device`), _status
    )
}
    })
    
    /**
     * Reads the attachment's content; `maxPlaintextBytes` is passed on
     * to the native call as the size limit.
     */
override fun `readAttachmentContent`(`attachmentId`: kotlin.String, `maxPlaintextBytes`: kotlin.ULong): kotlin.ByteArray =
    FfiConverterByteArray.lift(
    callWithHandle {
    // The limit is sent as an unsigned 64-bit value, and the returned bytes are lifted into a
    // ByteArray.
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_read_attachment_content(
        it, 
            FfiConverterString.lower(`attachmentId`),FfiConverterULong.lower(`maxPlaintextBytes`), _status
    )
}
    })
    
    /**
     * Reads one chunk of an external blob, starting at `offset`.
     */
override fun `readExternalBlobChunk`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `offset`: kotlin.ULong, `maxBytes`: kotlin.UInt): MdbxExternalBlobChunk =
    FfiConverterTypeMdbxExternalBlobChunk.lift(
    callWithHandle {
    // totalSize, offset and maxBytes are passed on without a range check on the Kotlin side, so an
    // offset past totalSize is left to the native call to handle.
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_read_external_blob_chunk(
        it, 
            FfiConverterString.lower(`blobId`),FfiConverterULong.lower(`totalSize`),FfiConverterULong.lower(`offset`),FfiConverterUInt.lower(`maxBytes`), _status
    )
}
    })
    
    // The scope is lowered by its own converter, and the remaining seconds come back as a ULong.
    @Throws(MdbxFfiException::class)override fun `readSessionRemainingSecs`(`scope`: MdbxTigaScope): kotlin.ULong =
    FfiConverterULong.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_read_session_remaining_secs(
        it, 
            FfiConverterTypeMdbxTigaScope.lower(`scope`), _status
    )
}
    })
    
    

    
    companion object

}
