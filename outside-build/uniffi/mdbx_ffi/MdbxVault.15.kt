/*
 * Wraps a native vault object, known only by a Long handle, and forwards each public method across
 * the FFI boundary to a matching native function. Arguments are converted with FfiConverter lower
 * calls, and native results are converted back with lift calls. Native errors are raised as
 * MdbxFfiException through uniffiRustCallWithError. Every method runs inside callWithHandle, which
 * shares a call counter with destroy so the native object is freed exactly once, and only after
 * the last in-flight call ends. Callers must not use the object after destroy or close; later
 * calls throw IllegalStateException.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface {

    /**
     * The cleaner action gets only the handle value, so it does not keep this wrapper reachable.
     * If the wrapper is collected without destroy, the cleaner can still free the native side.
     */
    constructor(handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    protected val handle: Long
    /**
     * Nullable, so each clean call uses ?. and skips freeing when no cleanable is present.
     */
    protected val cleanable: UniffiCleaner.Cleanable?
    
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts one reference for the owner plus one for each call currently running. Reaching zero
     * means the native object has been freed or is being freed.
     */
    private val callCounter = AtomicLong(1)

    /**
     * The counter starts at 1 for the owner's reference. Freeing happens here only when that was
     * the sole count, meaning no call was in progress. A second destroy does nothing.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: one call is running, so the counter is 2. Destroy lowers it to 1 and frees
            // nothing. The call's finally block then lowers it to 0 and performs the clean.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Raises the counter before running block and lowers it afterwards, so destroy cannot free the
     * handle while block is using it. This shared counter is what makes destroy and running calls
     * safe to overlap.
     */
    private inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A zero count means destroy has already dropped the owner's reference and no calls
            // remain, so the handle can no longer be used.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses the increment instead of letting the counter wrap around to a negative
            // value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives the value of uniffiCloneHandle(), not the handle field directly.
            // The result is returned only after the finally block has released this call's count.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle has no native object to free, so the action returns without calling
            // native code.
            if (handle == 0L) {
                return
            }
            // The cleaner invokes this action, so the native free runs at most once for this
            // handle.
            uniffiRustCall() { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_free_mdbxvault(handle, status)
            }
        }
    }

    @Throws(MdbxFfiException::class)
    override fun `unregisterExtensionProfile`(`extensionId`: kotlin.String): MdbxExtensionProfile? {
        // Lifts into a nullable profile, so the result is null when the native call returns no
        // value.
        return FfiConverterOptionalTypeMdbxExtensionProfile.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_unregister_extension_profile(
        
        it,
        FfiConverterString.lower(`extensionId`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `updateEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String, `entryType`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String): EntryRecord {
        // The pattern here and in the other update methods is the same. Each argument is lowered
        // in declared order, and the native call receives the handle first and the call status
        // last.
        return FfiConverterTypeEntryRecord.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_update_entry(
        
        it,
        FfiConverterString.lower(`projectId`),
        FfiConverterString.lower(`entryId`),
        FfiConverterString.lower(`entryType`),
        FfiConverterString.lower(`title`),
        FfiConverterString.lower(`payloadJson`),uniffiRustCallStatus)
}
})
    }
    
    /**
     * The schema version is passed as an unsigned 32-bit value using FfiConverterUInt.
     */
    @Throws(MdbxFfiException::class)
    override fun `updateObject`(`collectionId`: kotlin.String, `objectId`: kotlin.String, `objectTypeId`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRecord {
        return FfiConverterTypeMdbxObjectRecord.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_update_object(
        
        it,
        FfiConverterString.lower(`collectionId`),
        FfiConverterString.lower(`objectId`),
        FfiConverterString.lower(`objectTypeId`),
        FfiConverterString.lower(`title`),
        FfiConverterString.lower(`payloadJson`),
        FfiConverterUInt.lower(`payloadSchemaVersion`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `updateObjectLabel`(`labelId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectLabelRecord {
        return FfiConverterTypeMdbxObjectLabelRecord.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_update_object_label(
        
        it,
        FfiConverterString.lower(`labelId`),
        FfiConverterString.lower(`name`),
        FfiConverterString.lower(`payloadJson`),
        FfiConverterUInt.lower(`payloadSchemaVersion`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `updateObjectRelation`(`relationId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRelationRecord {
        return FfiConverterTypeMdbxObjectRelationRecord.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_update_object_relation(
        
        it,
        FfiConverterString.lower(`relationId`),
        FfiConverterString.lower(`relationKind`),
        FfiConverterString.lower(`payloadJson`),
        FfiConverterUInt.lower(`payloadSchemaVersion`),uniffiRustCallStatus)
}
})
    }
    
    /**
     * Ask the core to verify ciphertext integrity for `attachment_id`.
     */
    override fun `verifyAttachmentIntegrity`(`attachmentId`: kotlin.String): kotlin.Boolean {
            // A native failure is still converted through MdbxFfiException by
            // uniffiRustCallWithError, even though only a Boolean is returned on success.
            return FfiConverterBoolean.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_verify_attachment_integrity(
        
        it,
        FfiConverterString.lower(`attachmentId`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `verifyContentManifest`(`token`: kotlin.ByteArray): MdbxVaultContentManifestVerification {
        // The token bytes are lowered as an opaque byte array; this wrapper does not parse them.
        return FfiConverterTypeMdbxVaultContentManifestVerification.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_verify_content_manifest(
        
        it,
        FfiConverterByteArray.lower(`token`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `verifyIntegrityRoot`(): MdbxIntegrityRootVerification {
        // Takes no arguments, so the handle is the only input sent to the native function.
        return FfiConverterTypeMdbxIntegrityRootVerification.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_verify_integrity_root(
        
        it,uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `verifyIntegrityRootCheckpoint`(`checkpoint`: MdbxAuthenticatedStateRootCheckpoint): MdbxIntegrityRootVerification {
        // The checkpoint record is lowered with its own converter before the native call.
        return FfiConverterTypeMdbxIntegrityRootVerification.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_verify_integrity_root_checkpoint(
        
        it,
        FfiConverterTypeMdbxAuthenticatedStateRootCheckpoint.lower(`checkpoint`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `verifyRollbackAnchor`(`token`: kotlin.ByteArray): MdbxRollbackAnchorVerification {
        return FfiConverterTypeMdbxRollbackAnchorVerification.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_verify_rollback_anchor(
        
        it,
        FfiConverterByteArray.lower(`token`),uniffiRustCallStatus)
}
})
    }
    
    @Throws(MdbxFfiException::class)
    override fun `writeExternalBlobChunk`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `offset`: kotlin.ULong, `ciphertext`: kotlin.ByteArray, `finalize`: kotlin.Boolean) {
        // Nothing is lifted because the method returns Unit. Success means the native call
        // reported no error. Otherwise MdbxFfiException is thrown.
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_write_external_blob_chunk(
        
        it,
        FfiConverterString.lower(`blobId`),
        FfiConverterULong.lower(`totalSize`),
        FfiConverterULong.lower(`offset`),
        FfiConverterByteArray.lower(`ciphertext`),
        FfiConverterBoolean.lower(`finalize`),uniffiRustCallStatus)
}
}
    }
    
    

    /**
     * An empty companion object, so the class has a companion that other code can extend.
     */
    companion object
    
}
