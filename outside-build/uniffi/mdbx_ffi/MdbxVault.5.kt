/*
 * Kotlin side of a native vault object reached through UniFFI. Each method lowers its Kotlin
 * arguments with an FfiConverter, passes them with the handle supplied by callWithHandle to a
 * matching UniffiLib native function, and lifts the native return value back into a Kotlin record.
 * Every call goes through uniffiRustCallWithError with MdbxFfiException.ErrorHandler, so a failure
 * reported in the status is raised as an MdbxFfiException rather than returned. The four write
 * methods differ only in whether they take a branchId and MdbxWriteOperationLimits.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

// Write operations, sync export calls and lookup calls of the vault, each guarded by the call counter.
@Suppress("RedundantVisibilityModifier")
public open class MdbxVault : Disposable, AutoCloseable, MdbxVaultInterface {

    /**
     * Starts at 1 rather than 0, and AtomicLong keeps updates to it atomic when several threads
     * use the same vault.
     */
    private val callCounter = AtomicLong(1L)

    /**
     * Nullable, so any code that uses it has to handle null.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    override fun `executeWriteOperation`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>): MdbxWriteOperationResult =
        callWithHandle {
    // Here it is the handle passed in by callWithHandle, and it always goes first in the native
    // argument list. The native side fills _status, which uniffiRustCallWithError checks before
    // any value is returned.
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation(
        it, FfiConverterString.lower(`operationId`),FfiConverterString.lower(`operationKind`),FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`),_status)
}
    }
    
        .let {
            // The .let applies to what callWithHandle returns, so the native result is lifted into
            // a Kotlin record only after the handle block has finished. If the call threw, this
            // step never runs.
            FfiConverterTypeMdbxWriteOperationResult.lift(it)
        }
    

    
    /**
     * Same as executeWriteOperation, except that branchId is lowered and passed ahead of the other
     * strings.
     */
    override fun `executeWriteOperationOnBranch`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>): MdbxWriteOperationResult =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_on_branch(
        it, FfiConverterString.lower(`branchId`),FfiConverterString.lower(`operationId`),FfiConverterString.lower(`operationKind`),FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`),_status)
}
    }
    
        .let {
            FfiConverterTypeMdbxWriteOperationResult.lift(it)
        }
    

    
    /**
     * Combines both variants: branchId comes first, then operationId, operationKind and commands,
     * with limits lowered last.
     */
    override fun `executeWriteOperationOnBranchWithLimits`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `limits`: MdbxWriteOperationLimits): MdbxWriteOperationResult =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_on_branch_with_limits(
        it, FfiConverterString.lower(`branchId`),FfiConverterString.lower(`operationId`),FfiConverterString.lower(`operationKind`),FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`),FfiConverterTypeMdbxWriteOperationLimits.lower(`limits`),_status)
}
    }
    
        .let {
            FfiConverterTypeMdbxWriteOperationResult.lift(it)
        }
    

    
    /**
     * Adds limits to executeWriteOperation without a branch, and the native function takes limits
     * after commands.
     */
    override fun `executeWriteOperationWithLimits`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `limits`: MdbxWriteOperationLimits): MdbxWriteOperationResult =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_with_limits(
        it, FfiConverterString.lower(`operationId`),FfiConverterString.lower(`operationKind`),FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`),FfiConverterTypeMdbxWriteOperationLimits.lower(`limits`),_status)
}
    }
    
        .let {
            FfiConverterTypeMdbxWriteOperationResult.lift(it)
        }
    

    
    /**
     * resume may be null, and the optional converter encodes null as an absent value for the
     * native side. pageSize is an unsigned 32-bit value lowered with FfiConverterUInt.
     */
    override fun `exportIncrementalSyncSegment`(`destination`: kotlin.String, `base`: MdbxIncrementalSyncCheckpoint, `resume`: MdbxIncrementalSyncResume?, `pageSize`: kotlin.UInt): MdbxIncrementalSyncSegmentInfo =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_export_incremental_sync_segment(
        it, FfiConverterString.lower(`destination`),FfiConverterTypeMdbxIncrementalSyncCheckpoint.lower(`base`),FfiConverterOptionalTypeMdbxIncrementalSyncResume.lower(`resume`),FfiConverterUInt.lower(`pageSize`),_status)
}
    }
    
        .let {
            FfiConverterTypeMdbxIncrementalSyncSegmentInfo.lift(it)
        }
    

    
    /**
     * Apart from the handle, only the destination string crosses the boundary.
     */
    override fun `exportManualSyncBundle`(`destination`: kotlin.String): MdbxManualSyncBundleInfo =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_export_manual_sync_bundle(
        it, FfiConverterString.lower(`destination`),_status)
}
    }
    
        .let {
            FfiConverterTypeMdbxManualSyncBundleInfo.lift(it)
        }
    

    
    /**
     * The result is nullable because the optional converter lifts an absent native value to null
     * instead of throwing.
     */
    override fun `findPermanentPurgeReceiptByTarget`(`targetObjectType`: kotlin.String, `targetObjectId`: kotlin.String): MdbxPermanentPurgeReceipt? =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_find_permanent_purge_receipt_by_target(
        it, FfiConverterString.lower(`targetObjectType`),FfiConverterString.lower(`targetObjectId`),_status)
}
    }
    
        .let {
            FfiConverterOptionalTypeMdbxPermanentPurgeReceipt.lift(it)
        }
    

    
    /**
     * This looks up the receipt by tombstone id instead of by target. It uses the same optional
     * converter, so a missing receipt also comes back as null.
     */
    override fun `findPermanentPurgeReceiptByTombstone`(`tombstoneId`: kotlin.String): MdbxPermanentPurgeReceipt? =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_find_permanent_purge_receipt_by_tombstone(
        it, FfiConverterString.lower(`tombstoneId`),_status)
}
    }
    
        .let {
            FfiConverterOptionalTypeMdbxPermanentPurgeReceipt.lift(it)
        }
    

    
    /**
     * Only targetObjectId is passed here, unlike the receipt lookup, which also takes
     * targetObjectType.
     */
    override fun `findTombstoneByTarget`(`targetObjectId`: kotlin.String): MdbxTombstoneRecord? =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_find_tombstone_by_target(
        it, FfiConverterString.lower(`targetObjectId`),_status)
}
    }
    
        .let {
            FfiConverterOptionalTypeMdbxTombstoneRecord.lift(it)
        }
    

    
    /**
     * Takes the same key as getAttachmentSummary but lifts a full MdbxAttachmentRecord.
     */
    override fun `getAttachment`(`attachmentId`: kotlin.String): MdbxAttachmentRecord? =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_attachment(
        it, FfiConverterString.lower(`attachmentId`),_status)
}
    }
    
        .let {
            FfiConverterOptionalTypeMdbxAttachmentRecord.lift(it)
        }
    

    
    /**
     * Returns an MdbxAttachmentSummary, or null through its own optional converter.
     */
    override fun `getAttachmentSummary`(`attachmentId`: kotlin.String): MdbxAttachmentSummary? =
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_get_attachment_summary(
        it, FfiConverterString.lower(`attachmentId`),_status)
}
    }
    
        .let {
            FfiConverterOptionalTypeMdbxAttachmentSummary.lift(it)
        }
    

    
}
