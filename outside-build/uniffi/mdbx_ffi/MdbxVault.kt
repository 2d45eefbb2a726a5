/*
 * Exposes a vault held by the native library as a Kotlin object that is addressed through an
 * opaque Long handle. Every interface method runs its work inside callWithHandle, lowers its
 * Kotlin arguments with FfiConverter objects, calls the matching UniffiLib function through
 * uniffiRustCallWithError and lifts the returned value back into a Kotlin type. The call counter
 * and the cleanable registered with UniffiLib.CLEANER work together so that the handle is freed
 * once, and only after the count reaches zero. Native failures reach the caller as
 * MdbxFfiException.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface {
    
    /**
     * Registers a cleanup action that holds only the handle value, so the cleaner can free the
     * native vault without keeping this object reachable.
     */
    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }
    
    /**
     * Builds an object with handle 0 and no cleanable, so no native free is ever scheduled for it.
     */
    internal constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owning reference. Each in-flight call adds one, and zero means the
     * object is destroyed.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * Synchronized so that concurrent close calls run destroy one at a time, and using the vault
     * in a use block releases it at the end of the block.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Pins the handle for the length of block, so a concurrent release cannot free it while a
     * native call is running.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // With the count at 1, a call swaps it to 2 and the finally block drops it back to 1.
            // If another thread changes the value first, compareAndSet fails and the loop reads it
            // again.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, since that increment would wrap negative
            // and break the zero check.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives the handle from uniffiCloneHandle rather than reading the field
            // directly.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Passes the stored handle to the native free function, with errors reported through
            // the status argument.
            uniffiRustCall { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_free_mdbxvault(handle, status)
            }
        }
    }

    /**
     * Returns Unit, so the only result is success or an MdbxFfiException.
     */
    override fun abortExternalBlobTransfer(blobId: kotlin.String, ownerId: kotlin.String)
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_abort_external_blob_transfer(
        it, FfiConverterString.lower(blobId), FfiConverterString.lower(ownerId),
        _status
    )
            }
        }
    
    
    /**
     * Both Long values are passed through unchanged. Their meaning as Unix seconds and a lifetime
     * in seconds is decided on the native side.
     */
    override fun acquireExternalBlobLease(blobId: kotlin.String, ownerId: kotlin.String, nowUnixSecs: kotlin.Long, ttlSecs: kotlin.Long): MdbxExternalBlobLease
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_acquire_external_blob_lease(
        it, FfiConverterString.lower(blobId), FfiConverterString.lower(ownerId), FfiConverterLong.lower(nowUnixSecs), FfiConverterLong.lower(ttlSecs),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxExternalBlobLease.lift(it)
        }
    
    
    /**
     * The optional converter lifts the native result to null when no session is reported.
     */
    override fun activeSessionInfo(): MdbxSessionInfo?
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_active_session_info(
        it, _status)
}
        }.let {
            FfiConverterOptionalTypeMdbxSessionInfo.lift(it)
        }
    
    
    /**
     * The decisions list is lowered as a single sequence value, and its order is kept.
     */
    override fun applyHealthRepair(planToken: kotlin.String, operationId: kotlin.String, decisions: List<MdbxHealthRepairDecision>): MdbxHealthRepairApplyResult
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_apply_health_repair(
        it, FfiConverterString.lower(planToken), FfiConverterString.lower(operationId), FfiConverterSequenceTypeMdbxHealthRepairDecision.lower(decisions),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxHealthRepairApplyResult.lift(it)
        }
    
    
    /**
     * expectedResume may be null. The optional converter encodes that absence so the native side
     * can tell it apart from a supplied resume point.
     */
    override fun applyIncrementalSyncSegment(source: kotlin.String, expectedBase: MdbxIncrementalSyncCheckpoint, expectedResume: MdbxIncrementalSyncResume?): MdbxIncrementalSyncApplyResult
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_apply_incremental_sync_segment(
        it, FfiConverterString.lower(source), FfiConverterTypeMdbxIncrementalSyncCheckpoint.lower(expectedBase), FfiConverterOptionalTypeMdbxIncrementalSyncResume.lower(expectedResume),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxIncrementalSyncApplyResult.lift(it)
        }
    
    
    override fun applyManualSyncBundle(source: kotlin.String): MdbxManualSyncApplyResult
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_apply_manual_sync_bundle(
        it, FfiConverterString.lower(source),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxManualSyncApplyResult.lift(it)
        }
    
    
    /**
     * Takes no arguments besides the handle, so the assessment depends only on the vault's current
     * state.
     */
    override fun assessTigaUnlockPolicy(): MdbxTigaUnlockAssessment
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_assess_tiga_unlock_policy(
        it, _status)
}
        }.let {
            FfiConverterTypeMdbxTigaUnlockAssessment.lift(it)
        }
    
    
    override fun assignObjectLabel(objectId: kotlin.String, labelId: kotlin.String): MdbxObjectLabelAssignmentRecord
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_assign_object_label(
        it, FfiConverterString.lower(objectId), FfiConverterString.lower(labelId),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxObjectLabelAssignmentRecord.lift(it)
        }
    
    
    /**
     * All three arguments are lowered separately before the call, and the decision comes back as a
     * single lifted value.
     */
    override fun authorizeTigaOperation(scope: MdbxTigaScope, operation: MdbxTigaOperation, device: MdbxDeviceContext): MdbxAuthorizationDecision
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_authorize_tiga_operation(
        it, FfiConverterTypeMdbxTigaScope.lower(scope), FfiConverterTypeMdbxTigaOperation.lower(operation), FfiConverterTypeMdbxDeviceContext.lower(device),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxAuthorizationDecision.lift(it)
        }
    
    
    /**
     * The previous and candidate checkpoints use the same converter, so swapping the arguments
     * sends the same data in the opposite order.
     */
    override fun compareIntegrityRootCheckpoints(previous: MdbxAuthenticatedStateRootCheckpoint, candidate: MdbxAuthenticatedStateRootCheckpoint): MdbxIntegrityRootCheckpointRelation
        = callWithHandle {
            uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_compare_integrity_root_checkpoints(
        it, FfiConverterTypeMdbxAuthenticatedStateRootCheckpoint.lower(previous), FfiConverterTypeMdbxAuthenticatedStateRootCheckpoint.lower(candidate),
        _status
    )
            }
        }.let {
            FfiConverterTypeMdbxIntegrityRootCheckpointRelation.lift(it)
        }
    
    
    companion object
    
}
