/*
 * Exposes a native vault object to Kotlin through a Long handle. MdbxVault holds that handle. Each
 * method lowers its arguments with FfiConverter calls, passes them with the handle to a matching
 * UniffiLib function inside uniffiRustCallWithError, and lifts the raw result into a Kotlin type.
 * A call counter that starts at 1 and a one-shot destroyed flag decide when the registered cleaner
 * action for the handle runs. FfiConverterTypeMdbxVault moves vault objects across the boundary:
 * it lowers through uniffiCloneHandle and lifts by wrapping a received handle in a new MdbxVault.
 */
package uniffi.mdbx_ffi

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong

/**
 * Every operation here may throw MdbxFfiException, which MdbxVault raises from the native error
 * status of the matching UniffiLib call.
 */
public interface MdbxVaultInterface {
    
    /**
     * Creates an attachment and completes it from the given content.
     */
    @Throws(MdbxFfiException::class)
    fun `createAttachmentWithContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits): MdbxAttachmentWriteResult
    
    /**
     * Creates an attachment to be completed from external content.
     */
    @Throws(MdbxFfiException::class)
    fun `createAttachmentWithExternalContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits): MdbxAttachmentWriteResult
    
    /**
     * Takes retentionEligibleAt as a string plus a device context and returns a snapshot summary.
     */
    @Throws(MdbxFfiException::class)
    fun `createAutomaticSnapshot`(`retentionEligibleAt`: kotlin.String, `device`: MdbxDeviceContext): MdbxSnapshotSummary
    
    /**
     * Takes a destination string and returns backup details.
     */
    @Throws(MdbxFfiException::class)
    fun `createBackup`(`destination`: kotlin.String): MdbxBackupInfo
    
    /**
     * Creates the content manifest.
     */
    @Throws(MdbxFfiException::class)
    fun `createContentManifest`(): kotlin.ByteArray
    
    /**
     * Creates an entry in the given project.
     */
    @Throws(MdbxFfiException::class)
    fun `createEntry`(`projectId`: kotlin.String, `entryType`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String): EntryRecord
    
    /**
     * Takes a destination string, like createBackup, but returns bootstrap details instead of
     * backup details.
     */
    @Throws(MdbxFfiException::class)
    fun `createIncrementalSyncBootstrap`(`destination`: kotlin.String): MdbxIncrementalSyncBootstrapInfo
    
    /**
     * Creates an integrity root checkpoint.
     */
    @Throws(MdbxFfiException::class)
    fun `createIntegrityRootCheckpoint`(): MdbxAuthenticatedStateRootCheckpoint
    
    /**
     * Unlike createAutomaticSnapshot, this takes a display name and returns a managed snapshot
     * summary rather than a plain one.
     */
    @Throws(MdbxFfiException::class)
    fun `createManualSnapshot`(`displayName`: kotlin.String, `device`: MdbxDeviceContext): MdbxManagedSnapshotSummary
    
    /**
     * The payload travels as a JSON string, and its schema version as an unsigned Int.
     */
    @Throws(MdbxFfiException::class)
    fun `createObject`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRecord
    
    /**
     * Shares the collectionId and payload arguments with createObject but has no type id or title,
     * and it returns a label record.
     */
    @Throws(MdbxFfiException::class)
    fun `createObjectLabel`(`collectionId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectLabelRecord
    
}

/**
 * Wraps one native handle. Its cleaner action runs only when destroy() brings callCounter to
 * exactly zero.
 */
public open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    // Wraps a handle received from native code, as FfiConverterTypeMdbxVault.lift does. The
    // withHandle marker only selects this overload.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long, cleaner: UniffiCleaner) {
        this.handle = handle
        // Ties a UniffiCleanAction for the same handle to this object. cleanable.clean() in
        // destroy() triggers it.
        this.cleanable = cleaner.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     *
     * This constructor can be used to instantiate a fake object. Any attempt to actually
     * use an object constructed this way will fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(noHandle: NoHandle) {
        // Handle 0 marks an object with no native side, and uniffiCloneHandle rejects it.
        this.handle = 0
        // A cleaner action is still registered, for handle 0, so cleanable is assigned on this
        // path too.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(0))
    }

    // Gives out the handle for passing the vault across the boundary, as lower() does, and raises
    // callCounter on each call.
    @Synchronized
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // getAndIncrement returns the old value. A live, unshared object reads 1 here (the count
        // becomes 2). After destroy() has dropped the owning count it reads 0, and the call
        // throws.
        if (callCounter.getAndIncrement() == 0L) {
            throw InternalException("uniffiCloneHandle() called on destroyed object")
        }
        return handle
    }

    // Returns the raw handle; throws if it is 0.
    @Synchronized
    private fun uniffiTrueHandle(): Long {
        if (handle == 0L) {
            throw NullPointerException()
        }
        return handle
    }

    // Zero means no native object. Each constructor sets this field.
    internal open var handle: Long
    // Nullable in type, though both constructors assign the result of a register call.
    private val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: kotlinx.atomicfu.AtomicBoolean = kotlinx.atomicfu.atomic(false)
    // Starts at 1 for the object's own reference, which destroy() gives up. For example, a fresh
    // vault at 1 drops to 0 on destroy() and is cleaned at once. A count raised to 2 by
    // uniffiCloneHandle drops only to 1, and clean() is skipped.
    private val callCounter: AtomicLong = AtomicLong(1L)

    // Gives up the owning count through destroy(), so repeated close() calls drop it only once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    open fun destroy() {
        // Only the first call changes anything, because compareAndSet lets exactly one caller flip
        // wasDestroyed from false to true.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            callCounter.getAndDecrement()
            // clean() runs only if the count read after the decrement is exactly 0.
            if (this.callCounter.get() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    // Reports only the flag set by destroy(). The cleaner action may not have run if callCounter
    // was still above zero.
    fun uniffiIsDestroyed(): Boolean {
        return this.wasDestroyed.value
    }

    /**
     * @suppress
     */
    open class NoHandle {
    }

    /**
     * Creates an attachment and completes it from the given content.
     */
    @Throws(MdbxFfiException::class)override fun `createAttachmentWithContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits): MdbxAttachmentWriteResult =
            callWithHandle {
                // callWithHandle supplies the handle as it, the first native argument. The
                // remaining arguments are lowered in declaration order, and _status carries any
                // native error to MdbxFfiException.ErrorHandler.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_attachment_with_content(
                            it, FfiConverterString.lower(`operationId`),FfiConverterTypeMdbxAttachmentCreateRequest.lower(`request`),FfiConverterByteArray.lower(`content`),FfiConverterTypeMdbxAttachmentContentLimits.lower(`limits`),_status)
                }
            }
            .let {
                // Conversion of the raw return happens after callWithHandle returns, in the let
                // block outside it.
                FfiConverterTypeMdbxAttachmentWriteResult.lift(it)
            }
        

    /**
     * Creates an attachment to be completed from external content.
     */
    @Throws(MdbxFfiException::class)override fun `createAttachmentWithExternalContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits): MdbxAttachmentWriteResult =
            callWithHandle {
                // Same shape as createAttachmentWithContent. Only the native function differs, so
                // both must keep the same argument order.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_attachment_with_external_content(
                            it, FfiConverterString.lower(`operationId`),FfiConverterTypeMdbxAttachmentCreateRequest.lower(`request`),FfiConverterByteArray.lower(`content`),FfiConverterTypeMdbxAttachmentContentLimits.lower(`limits`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxAttachmentWriteResult.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createAutomaticSnapshot`(`retentionEligibleAt`: kotlin.String, `device`: MdbxDeviceContext): MdbxSnapshotSummary =
            callWithHandle {
                // retentionEligibleAt is passed as a plain string. No date parsing happens on the
                // Kotlin side.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_automatic_snapshot(
                            it, FfiConverterString.lower(`retentionEligibleAt`),FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxSnapshotSummary.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createBackup`(`destination`: kotlin.String): MdbxBackupInfo =
            callWithHandle {
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_backup(
                            it, FfiConverterString.lower(`destination`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxBackupInfo.lift(it)
            }
        

    /**
     * Creates the content manifest.
     */
    @Throws(MdbxFfiException::class)override fun `createContentManifest`(): kotlin.ByteArray =
            callWithHandle {
                // The handle is the only input. The manifest comes back as raw bytes lifted by
                // FfiConverterByteArray.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_content_manifest(
                            it, _status)
                }
            }
            .let {
                FfiConverterByteArray.lift(it)
            }
        

    /**
     * Creates an entry in the given project.
     */
    @Throws(MdbxFfiException::class)override fun `createEntry`(`projectId`: kotlin.String, `entryType`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String): EntryRecord =
            callWithHandle {
                // The four strings are lowered in the order projectId, entryType, title,
                // payloadJson. Swapping two String arguments would still compile but send wrong
                // values.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_entry(
                            it, FfiConverterString.lower(`projectId`),FfiConverterString.lower(`entryType`),FfiConverterString.lower(`title`),FfiConverterString.lower(`payloadJson`),_status)
                }
            }
            .let {
                FfiConverterTypeEntryRecord.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createIncrementalSyncBootstrap`(`destination`: kotlin.String): MdbxIncrementalSyncBootstrapInfo =
            callWithHandle {
                // Same pattern as createBackup, with a different native function and result
                // converter.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_incremental_sync_bootstrap(
                            it, FfiConverterString.lower(`destination`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxIncrementalSyncBootstrapInfo.lift(it)
            }
        

    /**
     * Creates an integrity root checkpoint.
     */
    @Throws(MdbxFfiException::class)override fun `createIntegrityRootCheckpoint`(): MdbxAuthenticatedStateRootCheckpoint =
            callWithHandle {
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_integrity_root_checkpoint(
                            it, _status)
                }
            }
            .let {
                FfiConverterTypeMdbxAuthenticatedStateRootCheckpoint.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createManualSnapshot`(`displayName`: kotlin.String, `device`: MdbxDeviceContext): MdbxManagedSnapshotSummary =
            callWithHandle {
                // The device context is lowered with the same converter that
                // createAutomaticSnapshot uses.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_manual_snapshot(
                            it, FfiConverterString.lower(`displayName`),FfiConverterTypeMdbxDeviceContext.lower(`device`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxManagedSnapshotSummary.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createObject`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRecord =
            callWithHandle {
                // payloadSchemaVersion is the one non-string argument, lowered with
                // FfiConverterUInt after the four strings.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_object(
                            it, FfiConverterString.lower(`collectionId`),FfiConverterString.lower(`objectTypeId`),FfiConverterString.lower(`title`),FfiConverterString.lower(`payloadJson`),FfiConverterUInt.lower(`payloadSchemaVersion`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxObjectRecord.lift(it)
            }
        

    @Throws(MdbxFfiException::class)override fun `createObjectLabel`(`collectionId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectLabelRecord =
            callWithHandle {
                // Lowers three strings and then the UInt version, matching the native function's
                // argument order.
                uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_create_object_label(
                            it, FfiConverterString.lower(`collectionId`),FfiConverterString.lower(`name`),FfiConverterString.lower(`payloadJson`),FfiConverterUInt.lower(`payloadSchemaVersion`),_status)
                }
            }
            .let {
                FfiConverterTypeMdbxObjectLabelRecord.lift(it)
            }
        



}

/**
 * @suppress
 */
public object FfiConverterTypeMdbxVault: FfiConverter<MdbxVault, Long> {
    /**
     * Lowering goes through uniffiCloneHandle, which raises callCounter. Passing a destroyed or
     * handle-0 vault therefore throws here.
     */
    override fun lower(value: MdbxVault): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Each lift builds a new wrapper with its own counter and cleaner registration, even for a
     * handle that is already wrapped elsewhere.
     */
    override fun lift(value: Long): MdbxVault {
        return MdbxVault(UniffiWithHandle, value, UniffiLib.CLEANER)
    }

    /**
     * getLong reads the handle at the buffer's position and advances it by 8, matching write.
     */
    override fun read(buf: ByteBuffer): MdbxVault {
        // Handles are stored as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * Always 8, the size of the Long handle, regardless of the vault.
     */
    override fun allocationSize(value: MdbxVault) = 8UL

    /**
     * Writing lowers first, so the same clone and checks as lower() apply before the 8 bytes are
     * put.
     */
    override fun write(value: MdbxVault, buf: ByteBuffer) {
        // Handles are stored as 8 bytes.
        buf.putLong(lower(value))
    }
}
