/*
 * Exposes a native vault object to Kotlin. Each public method lowers its Kotlin arguments with
 * FfiConverter objects and passes them, with a fresh handle clone, to a UniffiLib entry point.
 * Most methods then lift the native result into a Kotlin result type. Every call goes through
 * callWithHandle, which holds a reference in callCounter while the call runs, and through
 * uniffiRustCallWithError, which turns a failed call status into an exception via
 * MdbxFfiException.ErrorHandler. callCounter starts at 1 for the owner's reference, and the native
 * free runs through the registered cleaner only when the last reference ends.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MdbxVault : Disposable, AutoCloseable, MdbxVaultInterface {
    /**
     * Both arguments are lowered, the native method is called with a cloned handle, and the
     * returned value is lifted; a failed status is raised as an error before anything is lifted.
     */
    override fun revealObjectWithLimits(objectId: kotlin.String, `limits`: uniffi.mdbx_ffi.MdbxObjectDisclosureLimits): uniffi.mdbx_ffi.MdbxObjectDisclosureResult =
    FfiConverterTypeMdbxObjectDisclosureResult.lift(
        callWithHandle {
    // Inside this lambda, it is the cloned handle that callWithHandle passes in;
    // uniffiRustCallStatus is filled by the native side and checked once the call returns.
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_limits(
                it,
                
            FfiConverterString.lower(objectId),FfiConverterTypeMdbxObjectDisclosureLimits.lower(`limits`),uniffiRustCallStatus)
    }
        }
    )
        
    override fun revertCommit(commitId: kotlin.String, operationId: kotlin.String, `device`: uniffi.mdbx_ffi.MdbxDeviceContext): uniffi.mdbx_ffi.MdbxCommitRevertResult =
    FfiConverterTypeMdbxCommitRevertResult.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_revert_commit(
                it,
                
            FfiConverterString.lower(commitId),FfiConverterString.lower(operationId),FfiConverterTypeMdbxDeviceContext.lower(`device`),uniffiRustCallStatus)
    }
        }
    )
        
    override fun rotateKeyEpoch(`device`: uniffi.mdbx_ffi.MdbxDeviceContext): uniffi.mdbx_ffi.MdbxKeyEpochRotationResult =
    FfiConverterTypeMdbxKeyEpochRotationResult.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_rotate_key_epoch(
                it,
                
            FfiConverterTypeMdbxDeviceContext.lower(`device`),uniffiRustCallStatus)
    }
        }
    )
        
    /**
     * operationCount crosses the boundary as an unsigned 32-bit value through FfiConverterUInt.
     */
    override fun runMetadataBenchmark(`operationCount`: kotlin.UInt): uniffi.mdbx_ffi.MdbxMetadataBenchmarkResult =
    FfiConverterTypeMdbxMetadataBenchmarkResult.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_run_metadata_benchmark(
                it,
                
            FfiConverterUInt.lower(`operationCount`),uniffiRustCallStatus)
    }
        }
    )
        
    override fun scheduleTombstonePurge(`tombstoneId`: kotlin.String, `purgeEligibleAt`: kotlin.String, `device`: uniffi.mdbx_ffi.MdbxDeviceContext): uniffi.mdbx_ffi.MdbxTombstonePurgeScheduleResult =
    FfiConverterTypeMdbxTombstonePurgeScheduleResult.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_schedule_tombstone_purge(
                it,
                
            FfiConverterString.lower(tombstoneId),FfiConverterString.lower(purgeEligibleAt),FfiConverterTypeMdbxDeviceContext.lower(`device`),uniffiRustCallStatus)
    }
        }
    )
        
    /**
     * The payload is lowered as a byte array and both id lists as string sequences, and the
     * argument order here must match the native function's parameter order.
     */
    override fun setCollectionProfile(`collectionId`: kotlin.String, `collectionTypeId`: kotlin.String, `payload`: kotlin.ByteArray, `payloadSchemaVersion`: kotlin.UInt, `allowedObjectTypeIds`: List<kotlin.String>, `requiredCapabilityIds`: List<kotlin.String>): uniffi.mdbx_ffi.MdbxCollectionProfile =
    FfiConverterTypeMdbxCollectionProfile.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_set_collection_profile(
                it,
                
            FfiConverterString.lower(collectionId),FfiConverterString.lower(collectionTypeId),FfiConverterByteArray.lower(payload),FfiConverterUInt.lower(payloadSchemaVersion),FfiConverterSequenceString.lower(allowedObjectTypeIds),FfiConverterSequenceString.lower(requiredCapabilityIds),uniffiRustCallStatus)
    }
        }
    )
        
    /**
     * There is no lift step, so no value is converted back; errors still surface as exceptions
     * through the error handler.
     */
    override fun setExtensionCapabilities(`capabilityIds`: List<kotlin.String>) =
        callWithHandle {
            
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) {
         uniffiRustCallStatus -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_set_extension_capabilities(
            it,
            FfiConverterSequenceString.lower(`capabilityIds`),
            uniffiRustCallStatus)
    }
    
        }
        
    /**
     * The two nullable arguments go through optional converters, so null is passed across as an
     * absent value rather than rejected.
     */
    override fun setTigaProfile(`mode`: uniffi.mdbx_ffi.MdbxTigaMode, `weakeningReason`: kotlin.String?, `exceptionExpiresAtUnixSecs`: kotlin.Long?, `device`: uniffi.mdbx_ffi.MdbxDeviceContext): uniffi.mdbx_ffi.MdbxResolvedTigaPolicy =
    FfiConverterTypeMdbxResolvedTigaPolicy.lift(
        callWithHandle {
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) { uniffiRustCallStatus ->
        UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_set_tiga_profile(
                it,
                
            FfiConverterTypeMdbxTigaMode.lower(`mode`),FfiConverterOptionalString.lower(`weakeningReason`),FfiConverterOptionalLong.lower(`exceptionExpiresAtUnixSecs`),FfiConverterTypeMdbxDeviceContext.lower(`device`),uniffiRustCallStatus)
    }
        }
    )
        
    /**
     * The key material is lowered as a byte array, and nothing is lifted from the result.
     */
    override fun setupLocalSecurityKeyUnlock(`keyMaterial`: kotlin.ByteArray) =
        callWithHandle {
            
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) {
         uniffiRustCallStatus -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_setup_local_security_key_unlock(
            it,
            FfiConverterByteArray.lower(`keyMaterial`),
            uniffiRustCallStatus)
    }
    
        }
        
    override fun setupLocalSecurityKeyUnlockWithDeviceContext(`keyMaterial`: kotlin.ByteArray, `device`: uniffi.mdbx_ffi.MdbxDeviceContext) =
        callWithHandle {
            
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) {
         uniffiRustCallStatus -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_setup_local_security_key_unlock_with_device_context(
            it,
            FfiConverterByteArray.lower(`keyMaterial`),FfiConverterTypeMdbxDeviceContext.lower(`device`),
            uniffiRustCallStatus)
    }
    
        }
        
    /**
     * The password and key material are lowered in that order, ahead of the device context.
     */
    override fun setupPasswordSecurityKeyUnlock(`password`: kotlin.String, `keyMaterial`: kotlin.ByteArray, `device`: uniffi.mdbx_ffi.MdbxDeviceContext) =
        callWithHandle {
            
    uniffiRustCallWithError(MdbxFfiException.ErrorHandler) {
         uniffiRustCallStatus -> UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_setup_password_security_key_unlock(
            it,
            FfiConverterString.lower(`password`),FfiConverterByteArray.lower(`keyMaterial`),FfiConverterTypeMdbxDeviceContext.lower(`device`),
            uniffiRustCallStatus)
    }
    
        }
        
    /**
     * Only delegates to destroy, so after the first close, any further close or destroy call does
     * nothing.
     */
    override fun close() {
                this.destroy()
    }
    
    internal constructor(handle: Long) {
        this.handle = handle
        // Registering with the cleaner lets the native free also run if the object becomes
        // unreachable without destroy being called. The action holds only the handle, not this, so
        // it does not keep the object reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds a placeholder object with no Rust object behind it. Any attempt to
     * actually use an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks the placeholder: uniffiCloneHandle rejects it and UniffiCleanAction
        // skips the free.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Null only for placeholders; calling clean on it runs UniffiCleanAction.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the owner's reference plus each call in flight. For example, one running call before
     * destroy gives 2; destroy drops it to 1, and that call's finally block drops it to 0 and
     * frees the object.
     */
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If a call is still running, the count stays above zero here, and that call's
                // finally block does the cleanup instead.
                cleanable?.clean()
            }
        }
    }

    // Destroy the Rust-side object exactly once for each instance.
    // This is only ever used as the action of the cleaner.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Placeholders have handle 0 and no native object to free.
            if (handle != 0L) {
                uniffiRustCall { status ->
                    UniffiLib.uniffi_mdbx_ffi_fn_free_mdbxvault(handle, status)
                }
            }
        }
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Take a call reference first so the object can't be freed while the call runs.
        do {
            val count = this.callCounter.get()
            // Zero means destroy has run and every call has ended, so no new reference may be
            // taken.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment below from wrapping past Long.MAX_VALUE.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // Each call gets its own clone of the handle, which the native method receives as its
            // first argument.
            return block(uniffiCloneHandle())
        } finally {
            // Runs even when block throws, so an exception cannot leak the reference; if destroy
            // happened during the call, this is the decrement that reaches zero.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // Fails for the placeholder built from NoHandle, so any method called on it throws here.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // Asks the native side for a new handle to the same object, while the stored handle stays
        // owned by this instance.
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_mdbx_ffi_fn_clone_mdbxvault(handle, status)
        }
    }

    // Use a handle for the FFI
    protected val handle: Long
    
}
