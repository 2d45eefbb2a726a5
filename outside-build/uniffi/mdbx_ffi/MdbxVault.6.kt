/*
 * Wraps a native vault object, held as a numeric handle, and answers lookups by string id through
 * it. Every lookup runs inside callWithHandle, which raises a shared call counter, clones the
 * native handle and passes it to a native function. The string arguments go through
 * FfiConverterString.lower, and a converter lifts the reply into a Kotlin value, or null for the
 * optional ones. Failures reported in the call status surface as MdbxFfiException. The counter
 * starts at 1 for the object itself, so the native object is freed only after destroy or close has
 * run and every call in flight has finished; later calls throw IllegalStateException.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class MdbxVault(protected val handle: Long): Disposable, AutoCloseable, MdbxVaultInterface
 {

    // Counts live references: 1 for the object itself plus one per call in progress. With two
    // calls running it reads 3; destroy takes it to 2, and the call that finishes second takes it
    // to 0 and triggers the free.
    private val callCounter = AtomicLong(1)
    // Makes sure the object's own reference is dropped only once, even if destroy and close both
    // run or race. A second decrement could otherwise reach zero and free the native object while
    // a call is still using it.
    private val wasDestroyed = AtomicBoolean(false)
    // The clean action captures only the raw handle, not this wrapper. Both destroy and
    // callWithHandle invoke clean() once the counter reaches zero.
    private val cleanable: UniffiCleaner.Cleanable? = UniffiLib.UNIFFI_CLEANER.register(this, UniffiCleanAction(handle))

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Drops the self reference. If calls are still running, the counter stays above zero
            // and the finally block of the last call does the free instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Makes the vault usable with Kotlin's use block. Calling close after destroy, or the reverse,
    // does nothing more because of wasDestroyed.
    override fun close() {
        this.destroy()
    }

    // Holds just the handle so the free can run without the wrapper. Its destroy hands the handle
    // to the native free function.
    private class UniffiCleanAction(private val handle: Long): Disposable {
        override fun destroy() {
            uniffiRustCall() { uniffiRustCallStatus: UniffiRustCallStatus ->
                UniffiLib.uniffi_mdbx_ffi_fn_free_mdbxvault(this.handle, uniffiRustCallStatus)
            }
        }
    }

    // Asks the native side for a new handle to the same object. callWithHandle passes this clone,
    // not the stored handle, into every method call.
    fun uniffiCloneHandle(): Long {
        return uniffiRustCall() { uniffiRustCallStatus: UniffiRustCallStatus ->
            UniffiLib.uniffi_mdbx_ffi_fn_clone_mdbxvault(this.handle, uniffiRustCallStatus)
        }
    }

    // Keeps the object alive for the duration of the call; the last finished call after destroy() frees it.
    private inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Raises the counter with a compare-and-set loop, so a concurrent change between get and
        // compareAndSet just retries. A value of 0 means the object is already freed.
        // Long.MAX_VALUE is refused so the counter cannot wrap.
        while (true) {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        }
        // The finally block undoes the increment even when the clone or the block throws. If
        // destroy has already run, this decrement reaches zero and frees the native object.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Lowers the id, calls the native lookup with the cloned handle, and lifts an optional result,
    // so a missing collection comes back as null rather than an error. The other optional getters
    // below follow the same steps with their own native function and converter.
    override fun getCollectionProfile(`collectionId`: kotlin.String): MdbxCollectionProfile? {
        return FfiConverterOptionalTypeMdbxCollectionProfile.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_collection_profile(
                it,

                FfiConverterString.lower(collectionId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getCollectionSummary(`collectionId`: kotlin.String): MdbxCollectionSummary? {
        return FfiConverterOptionalTypeMdbxCollectionSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_collection_summary(
                it,

                FfiConverterString.lower(collectionId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getCommitHistory(`commitId`: kotlin.String): MdbxCommitHistoryItem? {
        return FfiConverterOptionalTypeMdbxCommitHistoryItem.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_commit_history(
                it,

                FfiConverterString.lower(commitId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    // Uses its own native function and result type, separate from getCommitHistory, though it
    // takes the same commit id argument.
    override fun getCommitHistoryV2(`commitId`: kotlin.String): MdbxCommitHistoryItemV2? {
        return FfiConverterOptionalTypeMdbxCommitHistoryItemV2.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_commit_history_v2(
                it,

                FfiConverterString.lower(commitId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getExtensionProfile(`extensionId`: kotlin.String): MdbxExtensionProfile? {
        return FfiConverterOptionalTypeMdbxExtensionProfile.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_extension_profile(
                it,

                FfiConverterString.lower(extensionId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    // The only lookup with two arguments. They are lowered and passed in the order collectionId,
    // then objectId, matching the native function's parameter order.
    override fun getObject(`collectionId`: kotlin.String, `objectId`: kotlin.String): MdbxObjectRecord? {
        return FfiConverterOptionalTypeMdbxObjectRecord.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_object(
                it,

                FfiConverterString.lower(collectionId),
        FfiConverterString.lower(objectId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getObjectLabelSummary(`labelId`: kotlin.String): MdbxObjectLabelSummary? {
        return FfiConverterOptionalTypeMdbxObjectLabelSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_label_summary(
                it,

                FfiConverterString.lower(labelId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getObjectRelation(`relationId`: kotlin.String): MdbxObjectRelationRecord? {
        return FfiConverterOptionalTypeMdbxObjectRelationRecord.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_relation(
                it,

                FfiConverterString.lower(relationId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getObjectRelationSummary(`relationId`: kotlin.String): MdbxObjectRelationSummary? {
        return FfiConverterOptionalTypeMdbxObjectRelationSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_relation_summary(
                it,

                FfiConverterString.lower(relationId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getObjectSummary(`objectId`: kotlin.String): MdbxObjectSummary? {
        return FfiConverterOptionalTypeMdbxObjectSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_summary(
                it,

                FfiConverterString.lower(objectId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getSnapshotLifecycle(`snapshotId`: kotlin.String): MdbxSnapshotLifecycleSummary? {
        return FfiConverterOptionalTypeMdbxSnapshotLifecycleSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_lifecycle(
                it,

                FfiConverterString.lower(snapshotId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    // Uses a non-optional converter, so this lookup never returns null. It either yields a preview
    // or throws MdbxFfiException.
    override fun getSnapshotStructurePreview(`snapshotId`: kotlin.String): MdbxSnapshotStructurePreview {
        return FfiConverterTypeMdbxSnapshotStructurePreview.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_structure_preview(
                it,

                FfiConverterString.lower(snapshotId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    override fun getSnapshotSummary(`snapshotId`: kotlin.String): MdbxSnapshotSummary? {
        return FfiConverterOptionalTypeMdbxSnapshotSummary.lift(
    
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_summary(
                it,

                FfiConverterString.lower(snapshotId),

                uniffiRustCallStatus)
    }
                        }
        )
    }

    public companion object

}


// This is the object interface.
interface MdbxVaultInterface {
    /**
     * Of these lookups, only getSnapshotStructurePreview has a non-null return type.
     */
    fun `getCollectionProfile`(`collectionId`: kotlin.String): MdbxCollectionProfile?
    fun `getCollectionSummary`(`collectionId`: kotlin.String): MdbxCollectionSummary?
    fun `getCommitHistory`(`commitId`: kotlin.String): MdbxCommitHistoryItem?
    fun `getCommitHistoryV2`(`commitId`: kotlin.String): MdbxCommitHistoryItemV2?
    fun `getExtensionProfile`(`extensionId`: kotlin.String): MdbxExtensionProfile?
    fun `getObject`(`collectionId`: kotlin.String, `objectId`: kotlin.String): MdbxObjectRecord?
    fun `getObjectLabelSummary`(`labelId`: kotlin.String): MdbxObjectLabelSummary?
    fun `getObjectRelation`(`relationId`: kotlin.String): MdbxObjectRelationRecord?
    fun `getObjectRelationSummary`(`relationId`: kotlin.String): MdbxObjectRelationSummary?
    fun `getObjectSummary`(`objectId`: kotlin.String): MdbxObjectSummary?
    fun `getSnapshotLifecycle`(`snapshotId`: kotlin.String): MdbxSnapshotLifecycleSummary?
    fun `getSnapshotStructurePreview`(`snapshotId`: kotlin.String): MdbxSnapshotStructurePreview
    fun `getSnapshotSummary`(`snapshotId`: kotlin.String): MdbxSnapshotSummary?
    
}
