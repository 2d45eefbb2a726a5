/*
 * Exposes a vault object's native operations to Kotlin. Each method lowers its Kotlin arguments
 * through FfiConverter objects and calls the matching native function inside callWithHandle, which
 * supplies the handle. uniffiRustCallWithError gives each call a status slot and reports failures
 * as MdbxFfiException. Methods that return a value bind the result type's converter first and lift
 * the raw return into a Kotlin record only after the call returns; the others return Unit.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

/**
 * Open, so subclasses can override any forwarding method; its lifetime is managed through the
 * Disposable and AutoCloseable interfaces it implements alongside MdbxVaultInterface.
 */
open class MdbxVault : Disposable, AutoCloseable, MdbxVaultInterface {

    /**
     * Atomic, so it can be changed from several threads at once without a lock.
     */
    private val callCounter: AtomicLong

    /**
     * Nullable, so code that uses it must handle the case where no cleaner registration exists.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    override fun `rebuildIntegrityRoot`(): MdbxIntegrityRootStatus {
        // Passes only the handle and status slot; the converter is captured before the call so the
        // raw native return can be lifted to MdbxIntegrityRootStatus once the call completes.
        return FfiConverterTypeMdbxIntegrityRootStatus.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_rebuild_integrity_root(
                        handle,
                        _status,
                    )
                }
            }.let {
                // Reached only if the wrapped call did not throw, so a failed rebuild never
                // produces a status object.
                converter.lift(it)
            }
        }
    }

    /**
     * The whole profile record is lowered in one step by its type converter, so all of its fields
     * cross to native code together; the native return is lifted into an
     * MdbxExtensionRegistration.
     */
    override fun `registerExtensionProfile`(`profile`: MdbxExtensionProfile): MdbxExtensionRegistration {
        return FfiConverterTypeMdbxExtensionRegistration.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_register_extension_profile(
                        handle,
                        FfiConverterTypeMdbxExtensionProfile.lower(`profile`),
                        _status,
                    )
                }
            }.let {
                converter.lift(it)
            }
        }
    }

    /**
     * Both identifiers are lowered as plain strings in blobId, ownerId order, which must match the
     * native function's parameter order; nothing is returned.
     */
    override fun `releaseExternalBlobLease`(`blobId`: kotlin.String, `ownerId`: kotlin.String) {
        return callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_release_external_blob_lease(
                    handle,
                    FfiConverterString.lower(`blobId`),
                    FfiConverterString.lower(`ownerId`),
                    _status,
                )
            }
        }
    }

    /**
     * Sends only the assignment id; a failure surfaces as MdbxFfiException rather than a return
     * value.
     */
    override fun `removeObjectLabelAssignment`(`assignmentId`: kotlin.String) {
        return callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_remove_object_label_assignment(
                    handle,
                    FfiConverterString.lower(`assignmentId`),
                    _status,
                )
            }
        }
    }

    /**
     * Needs a device context in addition to the method id, and both are lowered before the native
     * call. Unlike its neighbours it omits return, which changes nothing since the result is Unit.
     */
    override fun `removeUnlockMethod`(
        `methodId`: kotlin.String,
        `device`: MdbxDeviceContext,
    ) {
        callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_remove_unlock_method(
                    handle,
                    FfiConverterString.lower(
                        `methodId`,
                    ),
                    FfiConverterTypeMdbxDeviceContext.lower(`device`),
                    _status,
                )
            }
        }
    }

    /**
     * mediaType is nullable and goes through FfiConverterOptionalString, so null is passed across
     * as a legal value instead of being rejected in Kotlin; attachmentId and fileName must be
     * non-null.
     */
    override fun `renameAttachment`(
        `attachmentId`: kotlin.String,
        `fileName`: kotlin.String,
        `mediaType`: kotlin.String?,
    ): MdbxAttachmentRecord {
        return FfiConverterTypeMdbxAttachmentRecord.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_rename_attachment(
                        handle,
                        FfiConverterString.lower(
                            `attachmentId`,
                        ),
                        FfiConverterString.lower(
                            `fileName`,
                        ),
                        FfiConverterOptionalString.lower(`mediaType`),
                        _status,
                    )
                }
            }.let {
                converter.lift(it)
            }
        }
    }

    /**
     * Times are passed as raw Long seconds, unchanged: for nowUnixSecs = 1000 and ttlSecs = 60 the
     * native call receives exactly 1000 and 60, and any lease timing is worked out there. Callers
     * supply the current time themselves.
     */
    override fun `renewExternalBlobLease`(
        `blobId`: kotlin.String,
        `ownerId`: kotlin.String,
        `nowUnixSecs`: kotlin.Long,
        `ttlSecs`: kotlin.Long,
    ): MdbxExternalBlobLease {
        return FfiConverterTypeMdbxExternalBlobLease.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_renew_external_blob_lease(
                        handle,
                        FfiConverterString.lower(`blobId`),
                        FfiConverterString.lower(`ownerId`),
                        FfiConverterLong.lower(`nowUnixSecs`),
                        FfiConverterLong.lower(`ttlSecs`),
                        _status,
                    )
                }
            }.let {
                converter.lift(it)
            }
        }
    }

    /**
     * Lowers content through FfiConverterByteArray together with the limits record; operationId
     * goes first and attachmentId second.
     */
    override fun `replaceAttachmentContent`(
        `operationId`: kotlin.String,
        `attachmentId`: kotlin.String,
        `content`: kotlin.ByteArray,
        `limits`: MdbxAttachmentContentLimits,
    ): MdbxAttachmentWriteResult {
        return FfiConverterTypeMdbxAttachmentWriteResult.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_replace_attachment_content(
                        handle,
                        FfiConverterString.lower(
                            `operationId`,
                        ),
                        FfiConverterString.lower(
                            `attachmentId`,
                        ),
                        FfiConverterByteArray.lower(`content`),
                        FfiConverterTypeMdbxAttachmentContentLimits.lower(`limits`),
                        _status,
                    )
                }
            }.let {
                converter.lift(it)
            }
        }
    }

    /**
     * Takes the same arguments, in the same order, and returns the same result type as
     * replaceAttachmentContent; the two differ only in which native function they call.
     */
    override fun `replaceAttachmentExternalContent`(
        `operationId`: kotlin.String,
        `attachmentId`: kotlin.String,
        `content`: kotlin.ByteArray,
        `limits`: MdbxAttachmentContentLimits,
    ): MdbxAttachmentWriteResult {
        return FfiConverterTypeMdbxAttachmentWriteResult.let { converter ->
            callWithHandle { handle ->
                uniffiRustCallWithError(MdbxFfiException) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_replace_attachment_external_content(
                        handle,
                        FfiConverterString.lower(
                            `operationId`,
                        ),
                        FfiConverterString.lower(
                            `attachmentId`,
                        ),
                        FfiConverterByteArray.lower(`content`),
                        FfiConverterTypeMdbxAttachmentContentLimits.lower(`limits`),
                        _status,
                    )
                }
            }.let {
                converter.lift(it)
            }
        }
    }

    /**
     * The entire list is lowered as one sequence, so an empty list is still sent in a native call;
     * nothing is returned.
     */
    override fun `replaceExtensionProfiles`(`profiles`: List<MdbxExtensionProfile>) {
        return callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_replace_extension_profiles(
                    handle,
                    FfiConverterSequenceTypeMdbxExtensionProfile.lower(`profiles`),
                    _status,
                )
            }
        }
    }

    /**
     * The new password crosses as a lowered string; nothing on this side checks its length or
     * content.
     */
    override fun `resetMasterPassword`(`newPassword`: kotlin.String) {
        return callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password(
                    handle,
                    FfiConverterString.lower(`newPassword`),
                    _status,
                )
            }
        }
    }

    /**
     * Same as resetMasterPassword, plus a MdbxTigaMode value lowered by its own converter and
     * passed after the password.
     */
    override fun `resetMasterPasswordWithTigaMode`(`newPassword`: kotlin.String, `mode`: MdbxTigaMode) {
        return callWithHandle { handle ->
            uniffiRustCallWithError(MdbxFfiException) { _status ->
                UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password_with_tiga_mode(
                    handle,
                    FfiConverterString.lower(`newPassword`),
                    FfiConverterTypeMdbxTigaMode.lower(`mode`),
                    _status,
                )
            }
        }
    }

}
