/*
 * Wraps a native vault handle in a Kotlin object whose reveal methods turn a string id, and
 * optionally a device context and limits, into native arguments. Each method passes them with a
 * cloned handle to one native function and lifts the returned value into a Kotlin result type.
 * Every call goes through callWithHandle, where an atomic counter starting at 1 tracks calls in
 * flight, and the call that brings it to zero runs the registered cleaner. Failures reported
 * through the call status come back as MdbxFfiException. Objects built with NoHandle carry handle
 * 0 and no cleaner.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicLong

/**
 * Implements MdbxVaultInterface by forwarding each method to a native function; the Disposable and
 * AutoCloseable members are declared elsewhere in the class.
 */
public open class MdbxVault: Disposable, AutoCloseable, MdbxVaultInterface
{

    // The withHandle argument only selects this overload, and both handle constructors then do the
    // same work.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The Cleanable returned here is what callWithHandle calls clean() on once the call
        // counter drops to zero, so each handle-backed instance registers exactly one clean action
        // for its own handle.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object with no Rust backing.
     */
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // With a null cleanable, the cleanable?.clean() step in callWithHandle does nothing, so no
        // clean action ever runs for this instance.
        this.handle = 0
        this.cleanable = null
    }

    // Holds the raw handle; calls never pass it directly but receive uniffiCloneHandle() instead.
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val callCounter = AtomicLong(1)

    /**
     * Runs [block] with a cloned handle while the call counter keeps this object alive.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Retries until compareAndSet raises the counter by one without another thread changing it
        // between the read and the write. For example, an idle object at 1 goes to 2 for the
        // duration of a call.
        do {
            val count = this.callCounter.get()
            // A count of 0 means the counter has already reached zero, and the cleaner may have
            // run, so no new call may start.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses a new call rather than letting count + 1 wrap to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // The block gets a clone of the handle rather than the stored handle itself. Its
            // result or exception passes through unchanged after the finally step.
            return block(this.uniffiCloneHandle())
        } finally {
            // The last finished call after destroy() runs the cleaner.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If the counter was lowered while this call ran (say from 2 to 1), this call's
                // decrement lands on 0, so the last call to finish runs the cleaner.
                this.cleanable?.clean()
            }
        }
    }

    /**
     * Reveals one object.
     */
    @Throws(MdbxFfiException::class)override fun revealObject(`objectId`: kotlin.String): MdbxObjectDisclosureResult {
            // Lowers objectId to its native form, calls the native function with the cloned
            // handle, then lifts the returned value into an MdbxObjectDisclosureResult. The other
            // reveal methods follow the same shape with different arguments.
            return FfiConverterTypeMdbxObjectDisclosureResult.lift(callWithHandle {
    // uniffiRustCallWithError supplies the status argument and raises an error reported there as
    // MdbxFfiException, so lift runs only after a successful call.
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object(
        it,
        FfiConverterString.lower(`objectId`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Reveals one object label.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectLabel(`labelId`: kotlin.String): MdbxObjectLabelDisclosureResult {
            // Same pattern as revealObject, but the id is a label id and the result is an
            // MdbxObjectLabelDisclosureResult.
            return FfiConverterTypeMdbxObjectLabelDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label(
        it,
        FfiConverterString.lower(`labelId`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_label`], but also passes a device context.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectLabelWithDeviceContext(`labelId`: kotlin.String, `device`: MdbxDeviceContext): MdbxObjectLabelDisclosureResult {
            // Arguments are lowered in the order the native function takes them: label id first,
            // then the device context.
            return FfiConverterTypeMdbxObjectLabelDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_device_context(
        it,
        FfiConverterString.lower(`labelId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_label_with_device_context`], but also passes metadata disclosure limits.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectLabelWithDeviceContextAndLimits(`labelId`: kotlin.String, `device`: MdbxDeviceContext, `limits`: MdbxObjectMetadataDisclosureLimits): MdbxObjectLabelDisclosureResult {
            // Adds the metadata disclosure limits as a third lowered argument after the device
            // context.
            return FfiConverterTypeMdbxObjectLabelDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_device_context_and_limits(
        it,
        FfiConverterString.lower(`labelId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        FfiConverterTypeMdbxObjectMetadataDisclosureLimits.lower(`limits`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_label`], but also passes metadata disclosure limits.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectLabelWithLimits(`labelId`: kotlin.String, `limits`: MdbxObjectMetadataDisclosureLimits): MdbxObjectLabelDisclosureResult {
            // Passes the limits without a device context, so the label id and the limits are the
            // only lowered arguments.
            return FfiConverterTypeMdbxObjectLabelDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_limits(
        it,
        FfiConverterString.lower(`labelId`),
        FfiConverterTypeMdbxObjectMetadataDisclosureLimits.lower(`limits`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Reveals one object relation.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectRelation(`relationId`: kotlin.String): MdbxObjectRelationDisclosureResult {
            // Returns an MdbxObjectRelationDisclosureResult, lifted from the native
            // reveal_object_relation result.
            return FfiConverterTypeMdbxObjectRelationDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation(
        it,
        FfiConverterString.lower(`relationId`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_relation`], but also passes a device context.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectRelationWithDeviceContext(`relationId`: kotlin.String, `device`: MdbxDeviceContext): MdbxObjectRelationDisclosureResult {
            // Relation counterpart of revealObjectLabelWithDeviceContext, with the relation id
            // lowered before the device context.
            return FfiConverterTypeMdbxObjectRelationDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_device_context(
        it,
        FfiConverterString.lower(`relationId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_relation_with_device_context`], but also passes metadata disclosure limits.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectRelationWithDeviceContextAndLimits(`relationId`: kotlin.String, `device`: MdbxDeviceContext, `limits`: MdbxObjectMetadataDisclosureLimits): MdbxObjectRelationDisclosureResult {
            // Lowers the relation id, the device context and the metadata limits, in that order.
            return FfiConverterTypeMdbxObjectRelationDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_device_context_and_limits(
        it,
        FfiConverterString.lower(`relationId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        FfiConverterTypeMdbxObjectMetadataDisclosureLimits.lower(`limits`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_relation`], but also passes metadata disclosure limits.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectRelationWithLimits(`relationId`: kotlin.String, `limits`: MdbxObjectMetadataDisclosureLimits): MdbxObjectRelationDisclosureResult {
            // Takes metadata limits like the label variant, with no device context.
            return FfiConverterTypeMdbxObjectRelationDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_limits(
        it,
        FfiConverterString.lower(`relationId`),
        FfiConverterTypeMdbxObjectMetadataDisclosureLimits.lower(`limits`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object`], but also passes a device context.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectWithDeviceContext(`objectId`: kotlin.String, `device`: MdbxDeviceContext): MdbxObjectDisclosureResult {
            // Object counterpart of the device-context variants, still returning
            // MdbxObjectDisclosureResult.
            return FfiConverterTypeMdbxObjectDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_device_context(
        it,
        FfiConverterString.lower(`objectId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        uniffiRustCallStatus)
}
    })
    }
    
    /**
     * Like [`reveal_object_with_device_context`], but also passes object disclosure limits.
     */
    @Throws(MdbxFfiException::class)override fun revealObjectWithDeviceContextAndLimits(`objectId`: kotlin.String, `device`: MdbxDeviceContext, `limits`: MdbxObjectDisclosureLimits): MdbxObjectDisclosureResult {
            // Unlike the label and relation variants, this one lowers MdbxObjectDisclosureLimits
            // rather than MdbxObjectMetadataDisclosureLimits.
            return FfiConverterTypeMdbxObjectDisclosureResult.lift(callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { uniffiRustCallStatus ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_device_context_and_limits(
        it,
        FfiConverterString.lower(`objectId`),
        FfiConverterTypeMdbxDeviceContext.lower(`device`),
        FfiConverterTypeMdbxObjectDisclosureLimits.lower(`limits`),
        uniffiRustCallStatus)
}
    })
    }
    
}
