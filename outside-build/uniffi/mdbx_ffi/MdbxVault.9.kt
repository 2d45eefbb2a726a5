/*
 * Runs vault queries over object labels, object relations, objects, security audit events and
 * snapshot summaries, each method forwarding to one native function. Every method follows the same
 * path: callWithHandle passes a value in as it, arguments are lowered by FfiConverter objects, the
 * native function runs inside uniffiRustCallWithError with a status out-parameter, and the native
 * result is lifted into Kotlin types. Methods taking a pageSize and an optional cursor return a
 * page type; the others return whole lists. The methods keep no state of their own.
 */
package uniffi.mdbx_ffi

/**
 * The class implements Disposable and AutoCloseable alongside the interface, so callers can
 * release it with close or Kotlin's use; the methods shown reach the native side only through
 * callWithHandle.
 */
class MdbxVault : Disposable, AutoCloseable, MdbxVaultInterface {
    /**
     * Returns the label assignments of one object. If the native call reports an error through
     * _status, uniffiRustCallWithError throws an MdbxFfiException and the lift is never reached.
     */
    override fun `listObjectLabelAssignments`(`objectId`: kotlin.String): List<MdbxObjectLabelAssignmentRecord> =
        callWithHandle {
            // Lifting runs only after the native call returns without error, turning its result
            // into a List of records; a result with zero items lifts to an empty list.
            FfiConverterSequenceTypeMdbxObjectLabelAssignmentRecord.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignments(
                        it,
                        FfiConverterString.lower(`objectId`),
                        _status
                    )
                }
            )
        }

    /**
     * pageSize is lowered as an unsigned 32-bit value and cursor through the optional converter,
     * so null is sent as the absent case rather than as some string value. The whole page object
     * comes back from one lift.
     */
    override fun `listObjectLabelSummaries`(`collectionId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelSummaryPage =
        callWithHandle {
            FfiConverterTypeMdbxObjectLabelSummaryPage.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_summaries(
                        it,
                        FfiConverterString.lower(`collectionId`),
                        FfiConverterUInt.lower(`pageSize`),
                        FfiConverterOptionalString.lower(`cursor`),
                        _status
                    )
                }
            )
        }

    /**
     * Same shape as listObjectLabelAssignments, but keyed by collectionId and without paging, so
     * the full result set crosses the boundary in a single call.
     */
    override fun `listObjectLabels`(`collectionId`: kotlin.String): List<MdbxObjectLabelRecord> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxObjectLabelRecord.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_labels(
                        it,
                        FfiConverterString.lower(`collectionId`),
                        _status
                    )
                }
            )
        }

    /**
     * relationKind is nullable and lowered as optional, so passing null sends the absent case,
     * which the native function receives differently from a specific kind. Arguments are lowered
     * in the order the native function takes them: id, kind, page size, cursor.
     */
    override fun `listObjectRelationSummariesFrom`(`sourceObjectId`: kotlin.String, `relationKind`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectRelationSummaryPage =
        callWithHandle {
            FfiConverterTypeMdbxObjectRelationSummaryPage.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relation_summaries_from(
                        it,
                        FfiConverterString.lower(`sourceObjectId`),
                        FfiConverterOptionalString.lower(`relationKind`),
                        FfiConverterUInt.lower(`pageSize`),
                        FfiConverterOptionalString.lower(`cursor`),
                        _status
                    )
                }
            )
        }

    /**
     * Mirrors listObjectRelationSummariesFrom for relations keyed by targetObjectId; both lift
     * into MdbxObjectRelationSummaryPage, so callers can handle pages from either direction with
     * one code path.
     */
    override fun `listObjectRelationSummariesTo`(`targetObjectId`: kotlin.String, `relationKind`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectRelationSummaryPage =
        callWithHandle {
            FfiConverterTypeMdbxObjectRelationSummaryPage.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relation_summaries_to(
                        it,
                        FfiConverterString.lower(`targetObjectId`),
                        FfiConverterOptionalString.lower(`relationKind`),
                        FfiConverterUInt.lower(`pageSize`),
                        FfiConverterOptionalString.lower(`cursor`),
                        _status
                    )
                }
            )
        }

    /**
     * Unpaged counterpart of listObjectRelationSummariesFrom, returning full
     * MdbxObjectRelationRecord items instead of a page.
     */
    override fun `listObjectRelationsFrom`(`sourceObjectId`: kotlin.String, `relationKind`: kotlin.String?): List<MdbxObjectRelationRecord> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxObjectRelationRecord.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relations_from(
                        it,
                        FfiConverterString.lower(`sourceObjectId`),
                        FfiConverterOptionalString.lower(`relationKind`),
                        _status
                    )
                }
            )
        }

    /**
     * Shares the record type and sequence converter with listObjectRelationsFrom; only the native
     * function and the key argument differ.
     */
    override fun `listObjectRelationsTo`(`targetObjectId`: kotlin.String, `relationKind`: kotlin.String?): List<MdbxObjectRelationRecord> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxObjectRelationRecord.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relations_to(
                        it,
                        FfiConverterString.lower(`targetObjectId`),
                        FfiConverterOptionalString.lower(`relationKind`),
                        _status
                    )
                }
            )
        }

    /**
     * objectTypeId is optional and lowered the same way as cursor; null sends the absent case to
     * the native function.
     */
    override fun `listObjectSummaries`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage =
        callWithHandle {
            FfiConverterTypeMdbxObjectSummaryPage.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_summaries(
                        it,
                        FfiConverterString.lower(`collectionId`),
                        FfiConverterOptionalString.lower(`objectTypeId`),
                        FfiConverterUInt.lower(`pageSize`),
                        FfiConverterOptionalString.lower(`cursor`),
                        _status
                    )
                }
            )
        }

    /**
     * Unpaged object listing by collection, with the same optional objectTypeId as
     * listObjectSummaries.
     */
    override fun `listObjects`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String?): List<MdbxObjectRecord> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxObjectRecord.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_objects(
                        it,
                        FfiConverterString.lower(`collectionId`),
                        FfiConverterOptionalString.lower(`objectTypeId`),
                        _status
                    )
                }
            )
        }

    /**
     * limit is the only argument besides the value passed in as it; being a UInt, it cannot be
     * negative on the Kotlin side.
     */
    override fun `listSecurityAuditEvents`(`limit`: kotlin.UInt): List<MdbxSecurityAuditEvent> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxSecurityAuditEvent.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_security_audit_events(
                        it,
                        FfiConverterUInt.lower(`limit`),
                        _status
                    )
                }
            )
        }

    /**
     * Takes the same limit as listSecurityAuditEvents but calls the _v2 native function and lifts
     * MdbxSecurityAuditEventV2, so the two methods use separate converters and their results are
     * different types.
     */
    override fun `listSecurityAuditEventsV2`(`limit`: kotlin.UInt): List<MdbxSecurityAuditEventV2> =
        callWithHandle {
            FfiConverterSequenceTypeMdbxSecurityAuditEventV2.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_security_audit_events_v2(
                        it,
                        FfiConverterUInt.lower(`limit`),
                        _status
                    )
                }
            )
        }

    /**
     * Snapshot paging takes no collection or object key: only pageSize and the optional cursor go
     * to the native function alongside it.
     */
    override fun `listSnapshotSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxSnapshotSummaryPage =
        callWithHandle {
            FfiConverterTypeMdbxSnapshotSummaryPage.lift(
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_list_snapshot_summaries(
                        it,
                        FfiConverterUInt.lower(`pageSize`),
                        FfiConverterOptionalString.lower(`cursor`),
                        _status
                    )
                }
            )
        }

}
