/*
 * Wraps a native vault object behind Kotlin methods. Each method lowers its Kotlin arguments
 * through FfiConverter objects and calls the matching uniffi_mdbx_ffi_fn_method_mdbxvault_*
 * function on UniffiLib.INSTANCE, passing the handle that callWithHandle supplies as it. It then
 * lifts the raw return into a Kotlin type. Every method except info routes its call through
 * uniffiRustCallWithError with MdbxFfiException.ErrorHandler, so native errors surface as that
 * exception, while info uses uniffiRustCall with no error handler.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

/**
 * Implements MdbxVaultInterface and is both Disposable and AutoCloseable, so callers can release
 * it in a use block or by disposing it.
 */
open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    // Number of calls in flight plus one; the native object is cleaned once it drops to zero.
    private val callCounter = AtomicLong(1.toLong())

    // Registration with UniffiCleaner for the native object; it is declared nullable, so any code
    // touching it must allow for null.
    private val cleanable: UniffiCleaner.Cleanable?

    open override fun `hasExternalBlob`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong): kotlin.Boolean =
        callWithHandle {
            // Arguments are lowered in the order the native function takes them, with the status
            // slot always last; the same layout holds in every method below.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_has_external_blob(
                    it, FfiConverterString.lower(`blobId`), FfiConverterULong.lower(`totalSize`),status)
            }
        }.let {
            // The native side returns a raw boolean value, which FfiConverterBoolean turns into a
            // Kotlin Boolean after the handle call returns.
            FfiConverterBoolean.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    open override fun `healthCheck`(): MdbxHealthCheckResult =
        callWithHandle {
            // Takes no arguments besides the handle, so only the status slot follows it.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_health_check(
                    it, status)
            }
        }.let {
            FfiConverterTypeMdbxHealthCheckResult.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `incrementalSyncCheckpoint`(): MdbxIncrementalSyncCheckpoint =
        callWithHandle {
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_incremental_sync_checkpoint(
                    it, status)
            }
        }.let {
            FfiConverterTypeMdbxIncrementalSyncCheckpoint.lift(it)
        }
    

    override fun `info`(): VaultInfo =
        callWithHandle {
            // Uses uniffiRustCall without MdbxFfiException.ErrorHandler, which matches the missing
            // @Throws on this method.
            uniffiRustCall() { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_info(
                    it, status)
            }
        }.let {
            FfiConverterTypeVaultInfo.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `inspectIncrementalSyncSegment`(`source`: kotlin.String): MdbxIncrementalSyncSegmentInfo =
        callWithHandle {
            // The source string is lowered through FfiConverterString before the call and is not
            // checked on the Kotlin side.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_inspect_incremental_sync_segment(
                    it, FfiConverterString.lower(`source`),status)
            }
        }.let {
            FfiConverterTypeMdbxIncrementalSyncSegmentInfo.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `integrityRootStatus`(): MdbxIntegrityRootStatus =
        callWithHandle {
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_integrity_root_status(
                    it, status)
            }
        }.let {
            FfiConverterTypeMdbxIntegrityRootStatus.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listAllDeletedObjectSummaries`(`objectTypeId`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage =
        callWithHandle {
            // Null objectTypeId or cursor values are lowered through FfiConverterOptionalString as
            // absent values instead of being rejected. The UInt pageSize is lowered unchanged.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_all_deleted_object_summaries(
                    it, FfiConverterOptionalString.lower(`objectTypeId`),FfiConverterUInt.lower(`pageSize`),FfiConverterOptionalString.lower(`cursor`),status)
            }
        }.let {
            FfiConverterTypeMdbxObjectSummaryPage.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listAttachmentSummaries`(`collectionId`: kotlin.String, `objectId`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxAttachmentSummaryPage =
        callWithHandle {
            // collectionId is required, but objectId is optional and lowered with
            // FfiConverterOptionalString, so null is a valid argument here.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_attachment_summaries(
                    it, FfiConverterString.lower(`collectionId`),FfiConverterOptionalString.lower(`objectId`),FfiConverterUInt.lower(`pageSize`),FfiConverterOptionalString.lower(`cursor`),status)
            }
        }.let {
            FfiConverterTypeMdbxAttachmentSummaryPage.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listAttachments`(`projectId`: kotlin.String, `entryId`: kotlin.String?): List<MdbxAttachmentRecord> =
        callWithHandle {
            // entryId may be null, and it is lowered the same way as other optional ids.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_attachments(
                    it, FfiConverterString.lower(`projectId`),FfiConverterOptionalString.lower(`entryId`),status)
            }
        }.let {
            // A sequence converter builds the List from the returned buffer, so the result can be
            // empty.
            FfiConverterSequenceTypeMdbxAttachmentRecord.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listBranches`(): List<MdbxBranchInfo> =
        callWithHandle {
            // The result comes back as a single buffer that the sequence converter on the next
            // lines turns into a list of branch infos.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_branches(
                    it, status)
            }
        }.let {
            FfiConverterSequenceTypeMdbxBranchInfo.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listCollectionSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCollectionSummaryPage =
        callWithHandle {
            // Uses the same paging arguments as listCommitHistory: a UInt page size and an
            // optional cursor lowered through FfiConverterOptionalString.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_collection_summaries(
                    it, FfiConverterUInt.lower(`pageSize`),FfiConverterOptionalString.lower(`cursor`),status)
            }
        }.let {
            FfiConverterTypeMdbxCollectionSummaryPage.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listCommitDiff`(`commitId`: kotlin.String): List<MdbxCommitDiffItem> =
        callWithHandle {
            // commitId is lowered as a plain string, and the diff items come back as one sequence.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_diff(
                    it, FfiConverterString.lower(`commitId`),status)
            }
        }.let {
            FfiConverterSequenceTypeMdbxCommitDiffItem.lift(it)
        }
    

    @Throws(MdbxFfiException::class)
    override fun `listCommitHistory`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCommitHistoryPage =
        callWithHandle {
            // The returned page type is lifted by FfiConverterTypeMdbxCommitHistoryPage once the
            // handle call completes.
            uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_history(
                    it, FfiConverterUInt.lower(`pageSize`),FfiConverterOptionalString.lower(`cursor`),status)
            }
        }.let {
            FfiConverterTypeMdbxCommitHistoryPage.lift(it)
        }

}
