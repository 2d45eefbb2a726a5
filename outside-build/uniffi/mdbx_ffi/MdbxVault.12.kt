/*
 * MdbxVault exposes a native vault object to Kotlin. It forwards master-password reset, conflict
 * resolution, Tiga policy lookup and restore operations to exported UniffiLib functions. Every
 * method runs inside callWithHandle, which raises an atomic call counter so the native object is
 * not cleaned up mid-call, and hands the block the value from uniffiCloneHandle. Arguments are
 * lowered through FfiConverter objects, and the native call runs under uniffiRustCallWithError
 * with MdbxFfiException as the error type. Non-Unit results are lifted back into Kotlin records,
 * and a decrement that brings the counter to zero runs the cleanable.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

/**
 * Open, so subclasses inherit the same counter-guarded call path; every method in this body
 * overrides MdbxVaultInterface.
 */
open class MdbxVault :
    Disposable,
    AutoCloseable,
    MdbxVaultInterface
{

    // Nullable; when null, reaching a zero count in callWithHandle runs no cleanup. The
    // callCounter below counts live holders: zero means destroyed, and Long.MAX_VALUE is refused
    // as overflow.
    private val cleanable: UniffiCleaner.Cleanable?

    private val callCounter: AtomicLong

    // Holds a call reference on the Rust object while the block runs; the last release cleans it up.
    private inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        while (true) {
            // A snapshot only; compareAndSet below succeeds only if no other thread changed the
            // counter since, otherwise the loop retries with a fresh value.
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing past Long.MAX_VALUE would wrap to a negative count, so the loop exits
            // to the overflow exception instead.
            if (count == Long.MAX_VALUE) {
                break
            }
            // Example: a counter at 1 becomes 2 while the block runs and drops back to 1
            // afterwards, leaving the object alive.
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                try {
                    return block(this.uniffiCloneHandle())
                } finally {
                    // Runs even when block throws, so a failed native call still gives back its
                    // reference. If a concurrent release left this call as the last holder, the
                    // count reaches 0 here and cleanup runs on this thread.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
            }
        }
        // Reached only through the break at Long.MAX_VALUE.
        throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
    }

    
    @Throws(MdbxFfiException::class)override fun `resetMasterPasswordWithTigaModeAndDeviceContext`(`newPassword`: kotlin.String, `mode`: MdbxTigaMode, `device`: MdbxDeviceContext) {
            // Unit-returning, so the callWithHandle result is passed straight through with no lift
            // step.
            return callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password_with_tiga_mode_and_device_context(
        it, FfiConverterString.lower(`newPassword`),FfiConverterTypeMdbxTigaMode.lower(`mode`),FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
    }
}

        }

        
    @Throws(MdbxFfiException::class)override fun `resolveAttachmentConflictCustom`(`conflictId`: kotlin.String, `merged`: MdbxAttachmentConflictMerge): MdbxConflictRecord {
            // callWithHandle is evaluated as the argument first, so the raw native result is
            // lifted into MdbxConflictRecord only after the call reference has been released.
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    // Declared to throw MdbxFfiException; when the call fails that way, no lift happens and no
    // record is returned.
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_attachment_conflict_custom(
        it, FfiConverterString.lower(`conflictId`),FfiConverterTypeMdbxAttachmentConflictMerge.lower(`merged`),_status)
}
    }
    )
    }

        
    @Throws(MdbxFfiException::class)override fun `resolveConflict`(`conflictId`: kotlin.String, `choice`: MdbxConflictChoice): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_conflict(
        it, FfiConverterString.lower(`conflictId`),FfiConverterTypeMdbxConflictChoice.lower(`choice`),_status)
}
    }
    )
    }

        
    // payloadJson is lowered as a plain string; no JSON parsing happens on the Kotlin side.
    @Throws(MdbxFfiException::class)override fun `resolveEntryConflictCustomPayload`(`conflictId`: kotlin.String, `payloadJson`: kotlin.String): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_entry_conflict_custom_payload(
        it, FfiConverterString.lower(`conflictId`),FfiConverterString.lower(`payloadJson`),_status)
}
    }
    )
    }

        
    @Throws(MdbxFfiException::class)override fun `resolveObjectLabelAssignmentConflictCustom`(`conflictId`: kotlin.String, `deleted`: kotlin.Boolean): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_label_assignment_conflict_custom(
        it, FfiConverterString.lower(`conflictId`),FfiConverterBoolean.lower(`deleted`),_status)
}
    }
    )
    }

        
    // payloadSchemaVersion is a Kotlin UInt lowered via FfiConverterUInt; the native arguments
    // follow the parameter order, after the handle and before the status.
    @Throws(MdbxFfiException::class)override fun `resolveObjectLabelConflictCustom`(`conflictId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt, `deleted`: kotlin.Boolean): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_label_conflict_custom(
        it, FfiConverterString.lower(`conflictId`),FfiConverterString.lower(`name`),FfiConverterString.lower(`payloadJson`),FfiConverterUInt.lower(`payloadSchemaVersion`),FfiConverterBoolean.lower(`deleted`),_status)
}
    }
    )
    }

        
    // Seven lowered arguments go between the handle and the status, in parameter order, so
    // reordering parameters here must match the native signature.
    @Throws(MdbxFfiException::class)override fun `resolveObjectRelationConflictCustom`(`conflictId`: kotlin.String, `sourceObjectId`: kotlin.String, `targetObjectId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt, `deleted`: kotlin.Boolean): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_relation_conflict_custom(
        it, FfiConverterString.lower(`conflictId`),FfiConverterString.lower(`sourceObjectId`),FfiConverterString.lower(`targetObjectId`),FfiConverterString.lower(`relationKind`),FfiConverterString.lower(`payloadJson`),FfiConverterUInt.lower(`payloadSchemaVersion`),FfiConverterBoolean.lower(`deleted`),_status)
}
    }
    )
    }

        
    @Throws(MdbxFfiException::class)override fun `resolveProjectConflictCustom`(`conflictId`: kotlin.String, `merged`: MdbxProjectConflictMerge): MdbxConflictRecord {
            return FfiConverterTypeMdbxConflictRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_project_conflict_custom(
        it, FfiConverterString.lower(`conflictId`),FfiConverterTypeMdbxProjectConflictMerge.lower(`merged`),_status)
}
    }
    )
    }

        
    // Same lower, call and lift path, but the result is lifted into MdbxResolvedTigaPolicy rather
    // than a conflict record.
    @Throws(MdbxFfiException::class)override fun `resolveTigaPolicy`(`scope`: MdbxTigaScope): MdbxResolvedTigaPolicy {
            return FfiConverterTypeMdbxResolvedTigaPolicy.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_tiga_policy(
        it, FfiConverterTypeMdbxTigaScope.lower(`scope`),_status)
}
    }
    )
    }

        
    // The result is lifted into EntryRecord; both ids are lowered as strings.
    @Throws(MdbxFfiException::class)override fun `restoreEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String): EntryRecord {
            return FfiConverterTypeEntryRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_restore_entry(
        it, FfiConverterString.lower(`projectId`),FfiConverterString.lower(`entryId`),_status)
}
    }
    )
    }

        
    // Takes an MdbxDeviceContext like the password reset above, and lifts the outcome into
    // MdbxSnapshotRestoreResult.
    @Throws(MdbxFfiException::class)override fun `restoreSnapshot`(`snapshotId`: kotlin.String, `device`: MdbxDeviceContext): MdbxSnapshotRestoreResult {
            return FfiConverterTypeMdbxSnapshotRestoreResult.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_restore_snapshot(
        it, FfiConverterString.lower(`snapshotId`),FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
}
    }
    )
    }

}
