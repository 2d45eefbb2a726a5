/*
 * Exposes a native vault handle to Kotlin as a set of listing calls that all follow one path.
 * First, callWithHandle supplies the handle as `it`. Next, each Kotlin argument is lowered with
 * its FfiConverter. Then uniffiRustCallWithError runs the UniffiLib function with a status
 * out-parameter and turns an error status into an exception through MdbxFfiException.ErrorHandler.
 * Finally, the result is lifted back into a Kotlin type. Paged methods take a page size and an
 * optional cursor and return a page object, while the others return whole lists.
 */
package uniffi.mdbx_ffi

open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    private val callCounter = java.util.concurrent.atomic.AtomicLong(1)
    
    // Nullable, so any code reading it must allow for no cleaner being present.
    private val cleanable: UniffiCleaner.Cleanable?
    
    override fun `listCommitHistoryV2`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCommitHistoryPageV2 {
            // The lift converter has to match what the native function returns: the result is read
            // as an MdbxCommitHistoryPageV2, so a change to the native return type needs a
            // matching change to this converter.
            return FfiConverterTypeMdbxCommitHistoryPageV2.lift(
    callWithHandle {
    // The native call fills `_status`; if it reports an error, the handler throws
    // MdbxFfiException, so lift runs only on a successful result.
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_history_v2(
        it,
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    override fun `listDeletedAttachmentSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxAttachmentSummaryPage {
            return FfiConverterTypeMdbxAttachmentSummaryPage.lift(
    callWithHandle {
    // A null cursor is lowered by FfiConverterOptionalString as an absent value rather than as a
    // string.
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_attachment_summaries(
        it,
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    // Takes no page size or cursor, so the full list comes back from one call and is lifted as a
    // sequence of MdbxAttachmentRecord.
    override fun `listDeletedAttachments`(): List<MdbxAttachmentRecord> {
            return FfiConverterSequenceTypeMdbxAttachmentRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_attachments(
        it,_status)
}
    })
    }
    
    override fun `listDeletedCollectionSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCollectionSummaryPage {
            return FfiConverterTypeMdbxCollectionSummaryPage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_collection_summaries(
        it,
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    // Has the same arguments and result type as listEntries but calls the deleted-entries native
    // function; a null entryType is passed as absent.
    override fun `listDeletedEntries`(`projectId`: kotlin.String, `entryType`: kotlin.String?): List<EntryRecord> {
            return FfiConverterSequenceTypeEntryRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_entries(
        it,
        FfiConverterString.lower(`projectId`),
        FfiConverterOptionalString.lower(`entryType`),_status)
}
    })
    }
    
    // The four arguments are lowered in the order the native function expects: collection,
    // optional object type, page size, then cursor.
    override fun `listDeletedObjectSummaries`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage {
            return FfiConverterTypeMdbxObjectSummaryPage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_object_summaries(
        it,
        FfiConverterString.lower(`collectionId`),
        FfiConverterOptionalString.lower(`objectTypeId`),
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    // A null entryType is lowered as an absent value; projectId is required.
    override fun `listEntries`(`projectId`: kotlin.String, `entryType`: kotlin.String?): List<EntryRecord> {
            return FfiConverterSequenceTypeEntryRecord.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_entries(
        it,
        FfiConverterString.lower(`projectId`),
        FfiConverterOptionalString.lower(`entryType`),_status)
}
    })
    }
    
    override fun `listExtensionProfiles`(): List<MdbxExtensionProfile> {
            return FfiConverterSequenceTypeMdbxExtensionProfile.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_extension_profiles(
        it,_status)
}
    })
    }
    
    // The argument order here is cursor first and page size second, the reverse of the other paged
    // calls, and the lowered values must stay in this order to match the native function.
    override fun `listExternalBlobReferences`(`cursor`: kotlin.String?, `pageSize`: kotlin.UInt): MdbxExternalBlobReferencePage {
            return FfiConverterTypeMdbxExternalBlobReferencePage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_external_blob_references(
        it,
        FfiConverterOptionalString.lower(`cursor`),
        FfiConverterUInt.lower(`pageSize`),_status)
}
    })
    }
    
    // Page size comes before cursor here, as in the other paged calls except
    // listExternalBlobReferences.
    override fun `listManagedSnapshots`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxManagedSnapshotPage {
            return FfiConverterTypeMdbxManagedSnapshotPage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_managed_snapshots(
        it,
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    // Returns the same MdbxObjectLabelAssignmentSummaryPage type as
    // listObjectLabelAssignmentSummariesByObject; only the key, a label id here, and the native
    // function differ.
    override fun `listObjectLabelAssignmentSummariesByLabel`(`labelId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelAssignmentSummaryPage {
            return FfiConverterTypeMdbxObjectLabelAssignmentSummaryPage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignment_summaries_by_label(
        it,
        FfiConverterString.lower(`labelId`),
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
    // Keyed by object id instead of label id, with the same page size and cursor handling as the
    // by-label call.
    override fun `listObjectLabelAssignmentSummariesByObject`(`objectId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelAssignmentSummaryPage {
            return FfiConverterTypeMdbxObjectLabelAssignmentSummaryPage.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignment_summaries_by_object(
        it,
        FfiConverterString.lower(`objectId`),
        FfiConverterUInt.lower(`pageSize`),
        FfiConverterOptionalString.lower(`cursor`),_status)
}
    })
    }
    
}
