/*
 * Kotlin side of a native vault object: each of the nine methods turns its Kotlin arguments into
 * FFI values and passes them to a matching UniffiLib function, then converts the returned value
 * back into a Kotlin result type. The first native argument is the `it` that callWithHandle
 * supplies, and the last is the status that rustCallWithError provides. Failures are interpreted
 * by MdbxFfiException.ErrorHandler. The WithLimits, OnBranch and WithDeviceContext variants each
 * call their own native symbol and differ from their base method only by extra lowered arguments.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

// Each method guards the call counter, clones the handle, makes the native call,
// checks its status and lifts the result.
open class MdbxVault : Disposable, AutoCloseable, MdbxVaultInterface {

    /**
     * Held as an AtomicLong so threads calling methods at the same time can update it without a
     * lock.
     */
    private val callCounter: AtomicLong
    /**
     * Nullable, so any code that uses it must handle the case where no Cleanable is present.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    override fun `evaluateTombstonePurgeEligibility`(`tombstoneId`: kotlin.String, `now`: kotlin.String): MdbxTombstonePurgeEligibility =
        callWithHandle {
            // The lowering calls run inside this lambda, so a conversion that throws does so after
            // callWithHandle has begun and before the native function runs.
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_evaluate_tombstone_purge_eligibility(it, FfiConverterString.lower(`tombstoneId`), FfiConverterString.lower(`now`), status)
            }
        }.let {
            // The lift runs in `.let` after callWithHandle has returned, so converting the native
            // value into MdbxTombstonePurgeEligibility happens outside the handle block.
            FfiConverterTypeMdbxTombstonePurgeEligibility.lift(it)
        }

    

    /**
     * Lowers the whole command list into one sequence value, so the native side gets the batch as
     * a single argument, not as one call per command.
     */
    override fun `executeAttachmentBatch`(`operationId`: kotlin.String, `commands`: List<MdbxAttachmentBatchCommand>): MdbxAttachmentBatchResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_attachment_batch(it, FfiConverterString.lower(`operationId`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`commands`), status)
            }
        }.let {
            FfiConverterTypeMdbxAttachmentBatchResult.lift(it)
        }

    

    /**
     * Matches executeAttachmentBatch except for the extra lowered limits, which go to a separate
     * native symbol placed just before status.
     */
    override fun `executeAttachmentBatchWithLimits`(`operationId`: kotlin.String, `commands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxAttachmentBatchLimits): MdbxAttachmentBatchResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_attachment_batch_with_limits(it, FfiConverterString.lower(`operationId`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`commands`), FfiConverterTypeMdbxAttachmentBatchLimits.lower(`limits`), status)
            }
        }.let {
            // Lifts into the same MdbxAttachmentBatchResult type as the version without limits, so
            // callers can handle both results the same way.
            FfiConverterTypeMdbxAttachmentBatchResult.lift(it)
        }

    

    /**
     * operationId and operationKind are both Strings passed by position, so swapping them would
     * still compile but would send each value into the other's slot.
     */
    override fun `executeCompositeWriteOperation`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>): MdbxCompositeWriteOperationResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation(it, FfiConverterString.lower(`operationId`), FfiConverterString.lower(`operationKind`), FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`attachmentCommands`), status)
            }
        }.let {
            FfiConverterTypeMdbxCompositeWriteOperationResult.lift(it)
        }

    

    /**
     * Puts branchId before operationId and operationKind, which means three String arguments in a
     * row, and their order must match the native function's parameter order.
     */
    override fun `executeCompositeWriteOperationOnBranch`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>): MdbxCompositeWriteOperationResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_on_branch(it, FfiConverterString.lower(`branchId`), FfiConverterString.lower(`operationId`), FfiConverterString.lower(`operationKind`), FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`attachmentCommands`), status)
            }
        }.let {
            FfiConverterTypeMdbxCompositeWriteOperationResult.lift(it)
        }

    

    /**
     * Has the most arguments in this class: three Strings, two command sequences, the limits and
     * then status, seven native arguments after the handle.
     */
    override fun `executeCompositeWriteOperationOnBranchWithLimits`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxCompositeWriteOperationLimits): MdbxCompositeWriteOperationResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_on_branch_with_limits(it, FfiConverterString.lower(`branchId`), FfiConverterString.lower(`operationId`), FfiConverterString.lower(`operationKind`), FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`attachmentCommands`), FfiConverterTypeMdbxCompositeWriteOperationLimits.lower(`limits`), status)
            }
        }.let {
            FfiConverterTypeMdbxCompositeWriteOperationResult.lift(it)
        }

    

    /**
     * Same as executeCompositeWriteOperation, but with the lowered limits added before status and
     * its own native symbol.
     */
    override fun `executeCompositeWriteOperationWithLimits`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxCompositeWriteOperationLimits): MdbxCompositeWriteOperationResult =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_with_limits(it, FfiConverterString.lower(`operationId`), FfiConverterString.lower(`operationKind`), FfiConverterSequenceTypeMdbxWriteCommand.lower(`commands`), FfiConverterSequenceTypeMdbxAttachmentBatchCommand.lower(`attachmentCommands`), FfiConverterTypeMdbxCompositeWriteOperationLimits.lower(`limits`), status)
            }
        }.let {
            FfiConverterTypeMdbxCompositeWriteOperationResult.lift(it)
        }

    

    /**
     * Lowers the plan and the list of outputs separately, so the native side gets them as two
     * independent arguments.
     */
    override fun `executePayloadMigration`(`plan`: MdbxPayloadMigrationPlan, `outputs`: List<MdbxPayloadMigrationOutput>): MdbxPayloadMigrationExecution =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_payload_migration(it, FfiConverterTypeMdbxPayloadMigrationPlan.lower(`plan`), FfiConverterSequenceTypeMdbxPayloadMigrationOutput.lower(`outputs`), status)
            }
        }.let {
            FfiConverterTypeMdbxPayloadMigrationExecution.lift(it)
        }

    

    /**
     * Adds the lowered device context as the final argument before status; otherwise it matches
     * executePayloadMigration.
     */
    override fun `executePayloadMigrationWithDeviceContext`(`plan`: MdbxPayloadMigrationPlan, `outputs`: List<MdbxPayloadMigrationOutput>, `device`: MdbxDeviceContext): MdbxPayloadMigrationExecution =
        callWithHandle {
            rustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_execute_payload_migration_with_device_context(it, FfiConverterTypeMdbxPayloadMigrationPlan.lower(`plan`), FfiConverterSequenceTypeMdbxPayloadMigrationOutput.lower(`outputs`), FfiConverterTypeMdbxDeviceContext.lower(`device`), status)
            }
        }.let {
            // Lifts into the same MdbxPayloadMigrationExecution type as executePayloadMigration,
            // so callers need only one handling path for both variants.
            FfiConverterTypeMdbxPayloadMigrationExecution.lift(it)
        }
}
