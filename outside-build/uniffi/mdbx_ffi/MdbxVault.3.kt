/*
 * Wraps a native vault object in a Kotlin class whose methods each forward one request across the
 * foreign-function boundary. Every method follows the same path. It reserves a use of the object
 * by raising a shared atomic counter, passes a handle and its arguments (converted with the
 * FfiConverter lower functions) to a UniffiLib function, and releases the reservation in a finally
 * block. The counter starts at one for the object's own reference. destroy drops that reference
 * once, and whichever thread brings the counter to zero runs the cleanable to free the native
 * side. Results are converted back with the matching lift function only after the reservation is
 * released.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The class is open, so subclasses inherit the counter protocol below but cannot reach the private
 * fields it rests on.
 */
open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    // Ensures destroy drops the object's own reference at most once, even when destroy is called
    // repeatedly or from several threads at the same time.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Counts live references: one held by the object until destroy, plus one for each call in
    // progress. Zero means the cleanable has run and no new call may start, and Long.MAX_VALUE is
    // treated as full. For example, an idle object holds 1, and two concurrent calls raise it to
    // 3.
    private val callCounter: AtomicLong = AtomicLong(1L)
    // Cleaned only at the moment the counter drops to zero, either in destroy or in the finally of
    // the last running call. When it is null, reaching zero frees nothing from this class.
    private val cleanable: UniffiCleaner.Cleanable?

    override fun `createObjectRelation`(`sourceObjectId`: kotlin.String, `targetObjectId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRelationRecord {
        // Raise the call counter so the native object cannot be freed while the call runs.
        while (true) {
            // The count is read afresh on each turn of the loop, so a lost compareAndSet race
            // below leads to a retry with the new value rather than a failure.
            val count = this.callCounter.get()
            // Zero means destroy has run and the last reservation is gone, so the cleanable has
            // already been invoked and the handle must not be used.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE one more increment would wrap to a negative count, so the loop
            // exits and throws the overflow exception below instead.
            if (count == Long.MAX_VALUE) {
                break
            }
            // Only a successful compareAndSet counts as a reservation. If another thread changed
            // the count between get and here, nothing is reserved and the loop runs again.
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                // The try yields the raw native result as value. The finally releases the
                // reservation whether the native call returns or throws, so a failing call cannot
                // hold the counter above zero for good.
                val value = try {
                    // The handle is fetched only after the counter has been raised, so a destroy
                    // on another thread cannot bring the count to zero between fetching the handle
                    // and using it.
                    val handle = uniffiCloneHandle()
                    // MdbxFfiException is the error handler passed in, and the lambda hands
                    // _status to the native function as its last argument. The four strings and
                    // the UInt are lowered in the order the native function takes them.
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_object_relation(handle,
                            FfiConverterString.lower(`sourceObjectId`),
                            FfiConverterString.lower(`targetObjectId`),
                            FfiConverterString.lower(`relationKind`),
                            FfiConverterString.lower(`payloadJson`),
                            FfiConverterUInt.lower(`payloadSchemaVersion`),_status)
                    }
                } finally {
                    // If destroy ran while this call was in progress, this decrement can be the
                    // last one, and then this thread frees the native object. For example, the
                    // count is 2 during the call, destroy drops it to 1, and this finally drops it
                    // to 0 and cleans.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Lifting reads only the returned value, not the native object, so it runs after
                // the reservation is released. An exception from the native call skips this line.
                return FfiConverterTypeMdbxObjectRelationRecord.lift(value)
            }
        }
        // Reached only through the Long.MAX_VALUE break, because a destroyed object throws from
        // inside the loop instead.
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Same reservation protocol as createObjectRelation. branchId may be null and is lowered
    // through FfiConverterOptionalString, while maxItems and both schema versions are passed as
    // UInt values with no range or ordering check here.
    override fun `createPayloadMigrationPlan`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `sourceSchemaVersion`: kotlin.UInt, `targetSchemaVersion`: kotlin.UInt, `maxItems`: kotlin.UInt, `branchId`: kotlin.String?): MdbxPayloadMigrationPlan {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_payload_migration_plan(handle,
                            FfiConverterString.lower(`collectionId`),
                            FfiConverterString.lower(`objectTypeId`),
                            FfiConverterUInt.lower(`sourceSchemaVersion`),
                            FfiConverterUInt.lower(`targetSchemaVersion`),
                            FfiConverterUInt.lower(`maxItems`),
                            FfiConverterOptionalString.lower(`branchId`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeMdbxPayloadMigrationPlan.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Differs from createPayloadMigrationPlan only by the device argument, which is lowered with
    // FfiConverterTypeMdbxDeviceContext and passed just before _status.
    override fun `createPayloadMigrationPlanWithDeviceContext`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `sourceSchemaVersion`: kotlin.UInt, `targetSchemaVersion`: kotlin.UInt, `maxItems`: kotlin.UInt, `branchId`: kotlin.String?, `device`: MdbxDeviceContext): MdbxPayloadMigrationPlan {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_payload_migration_plan_with_device_context(handle,
                            FfiConverterString.lower(`collectionId`),
                            FfiConverterString.lower(`objectTypeId`),
                            FfiConverterUInt.lower(`sourceSchemaVersion`),
                            FfiConverterUInt.lower(`targetSchemaVersion`),
                            FfiConverterUInt.lower(`maxItems`),
                            FfiConverterOptionalString.lower(`branchId`),
                            FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
                    }
                } finally {
                    // As in the other methods, if a concurrent destroy left only this reservation,
                    // this call's release runs the cleanable.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeMdbxPayloadMigrationPlan.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // The title is lowered as given, with no check here for an empty or blank value. Whatever the
    // native side reports through _status surfaces as MdbxFfiException.
    override fun `createProject`(`title`: kotlin.String): ProjectRecord {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_project(handle,
                            FfiConverterString.lower(`title`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeProjectRecord.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Passes only the handle and status. The native result is lifted with FfiConverterByteArray,
    // so callers receive the anchor as a byte array.
    override fun `createRollbackAnchor`(): kotlin.ByteArray {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_rollback_anchor(handle,_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterByteArray.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Returns Unit, so the try keeps no value, and nothing is lifted after the reservation is
    // released.
    override fun `deleteAttachment`(`attachmentId`: kotlin.String) {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_delete_attachment(handle,
                            FfiConverterString.lower(`attachmentId`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Without this return the while loop would reserve the object again and repeat the
                // deletion.
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
    
    
    // projectId and entryId are both strings, so swapping them would still compile. They are
    // lowered in the order the native function takes them.
    override fun `deleteEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String) {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_delete_entry(handle,
                            FfiConverterString.lower(`projectId`),
                            FfiConverterString.lower(`entryId`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
    
    
    // Follows the same Unit-returning pattern as deleteAttachment, with the single labelId lowered
    // as a string.
    override fun `deleteObjectLabel`(`labelId`: kotlin.String) {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_delete_object_label(handle,
                            FfiConverterString.lower(`labelId`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
    
    
    // Same Unit-returning pattern, with relationId as the only argument after the handle.
    override fun `deleteObjectRelation`(`relationId`: kotlin.String) {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_delete_object_relation(handle,
                            FfiConverterString.lower(`relationId`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
    
    
    // Unlike the other deletions, this one takes a device context and returns a result, lifted
    // with FfiConverterTypeMdbxSnapshotDeleteResult once the reservation is released.
    override fun `deleteSnapshot`(`snapshotId`: kotlin.String, `device`: MdbxDeviceContext): MdbxSnapshotDeleteResult {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_delete_snapshot(handle,
                            FfiConverterString.lower(`snapshotId`),
                            FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeMdbxSnapshotDeleteResult.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Drops the object's own reference rather than freeing at once. While calls are running the
    // counter stays above zero, and the last call's finally runs the cleanable. For example, with
    // two calls running the count goes from 3 to 2. New calls can still start until the count
    // reaches zero, and a second destroy changes nothing.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Drop the reference held by the object itself.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call holds a reservation at the moment destroy drops the
                // count, for example from 1 to 0 on an idle object.
                cleanable?.clean()
            }
        }
    }

    
    // Takes no arguments beyond the handle. The summary is lifted with
    // FfiConverterTypeMdbxVaultDiagnosticsSummary after the reservation is released.
    override fun `diagnosticsSummary`(): MdbxVaultDiagnosticsSummary {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_diagnostics_summary(handle,_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeMdbxVaultDiagnosticsSummary.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }
        
    
    // Takes no arguments beyond the handle and returns the status lifted with
    // FfiConverterTypeMdbxIntegrityRootStatus. A failure reported through _status surfaces as
    // MdbxFfiException, and the counter is still released.
    override fun `enableIntegrityRoot`(): MdbxIntegrityRootStatus {
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = uniffiCloneHandle()
                    uniffiRustCallWithError(MdbxFfiException) { _status ->
                        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_enable_integrity_root(handle,_status)
                    }
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return FfiConverterTypeMdbxIntegrityRootStatus.lift(value)
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }

}
