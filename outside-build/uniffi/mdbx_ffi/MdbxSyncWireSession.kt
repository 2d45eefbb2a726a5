/*
 * Wraps a native sync-wire session object that is reached through a long handle. It turns incoming
 * byte frames into typed messages, turns typed messages into byte frames, acknowledges or discards
 * inbound sequence numbers, and saves or restores resume state. Every method goes through
 * callWithHandle. That method raises a shared call counter, so destroy or close cannot free the
 * native object while a call is running. The registered cleaner frees the object once that counter
 * reaches zero. Failures reported through the call status are raised as MdbxFfiException.
 */
package uniffi.mdbx_ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements both Disposable and AutoCloseable, so it can be used in a use-block; close and
 * destroy lead to the same single release.
 */
open class MdbxSyncWireSession: Disposable, AutoCloseable, MdbxSyncWireSessionInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // The cleaner action gets only the handle value, so it can free the native object even
        // after this wrapper is unreachable.
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks an object with no native side: cleanable is null, so destroy frees
        // nothing, and any call fails in uniffiCloneHandle.
        this.handle = 0L
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, which stands for the object's own reference, and each running call adds 1. Idle
     * it is 1 and during one call it is 2. If destroy runs during that call it drops to 1, and the
     * call's finally drops it to 0 and frees the native object.
     */
    private val callCounter = AtomicLong(1)

    companion object {}

    /**
     * Takes away the initial count of 1; the native object is freed here only when no call is
     * running, otherwise by the last call to finish.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Only delegates; the compareAndSet in destroy already makes a second close or destroy a
     * no-op.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Every native method runs its body inside this guard; the block receives a handle value and
     * returns the raw result for the caller to lift.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // A count of 0 means destroy already ran and the last reference was released, so the
            // native object may already be freed.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Checked before incrementing, so that a count at Long.MAX_VALUE cannot wrap to a
            // negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh value from uniffiCloneHandle, not the stored handle field.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // A static nested class, so the cleanable's action does not capture `this`.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Called by the cleaner either explicitly through clean() or once the wrapper becomes
         * unreachable.
         */
        override fun run() {
            // An object built without a handle has nothing to free.
            if (handle == 0L) {
                return
            }
            // Calls the native free function for this type through uniffiRustCall, which checks
            // the returned status.
            uniffiRustCall { status ->
                UniffiLib.uniffi_mdbx_ffi_fn_free_mdbxsyncwiresession(handle, status)
            }
        }
    }

    /**
     * Public, but it throws InternalException for a NoHandle object before any native call is
     * made.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_mdbx_ffi_fn_clone_mdbxsyncwiresession(handle, status)
        }
    }

    /**
     * Lowers the raw bytes, has the native session decode them, and lifts the result; bytes the
     * native side rejects surface as MdbxFfiException.
     */
    override fun `acceptBlobChunkRequest`(`bytes`: kotlin.ByteArray): MdbxSyncWireChunkRequest {
        return FfiConverterTypeMdbxSyncWireChunkRequest.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_chunk_request(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Same flow as acceptBlobChunkRequest, but for the response side of a chunk exchange.
     */
    override fun `acceptBlobChunkResponse`(`bytes`: kotlin.ByteArray): MdbxSyncWireChunkResponse {
        return FfiConverterTypeMdbxSyncWireChunkResponse.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_chunk_response(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Decodes a manifest page request frame; the pattern is the same as the chunk methods.
     */
    override fun `acceptBlobManifestPageRequest`(`bytes`: kotlin.ByteArray): MdbxSyncWireManifestPageRequest {
        return FfiConverterTypeMdbxSyncWireManifestPageRequest.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_manifest_page_request(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Decodes a manifest page response frame into MdbxSyncWireManifestPageResponse.
     */
    override fun `acceptBlobManifestPageResponse`(`bytes`: kotlin.ByteArray): MdbxSyncWireManifestPageResponse {
        return FfiConverterTypeMdbxSyncWireManifestPageResponse.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_manifest_page_response(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Both acceptHello and acceptHelloAck lift to MdbxSyncWireHello; only the native function they
     * call differs.
     */
    override fun `acceptHello`(`bytes`: kotlin.ByteArray): MdbxSyncWireHello {
        return FfiConverterTypeMdbxSyncWireHello.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_hello(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * The ack counterpart of acceptHello, with the same return type and error path.
     */
    override fun `acceptHelloAck`(`bytes`: kotlin.ByteArray): MdbxSyncWireHello {
        return FfiConverterTypeMdbxSyncWireHello.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_hello_ack(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Like acceptHello, but for the integrity-root handshake message type.
     */
    override fun `acceptIntegrityRootHello`(`bytes`: kotlin.ByteArray): MdbxSyncWireIntegrityRootHello {
        return FfiConverterTypeMdbxSyncWireIntegrityRootHello.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_integrity_root_hello(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * The ack counterpart of acceptIntegrityRootHello.
     */
    override fun `acceptIntegrityRootHelloAck`(`bytes`: kotlin.ByteArray): MdbxSyncWireIntegrityRootHello {
        return FfiConverterTypeMdbxSyncWireIntegrityRootHello.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_integrity_root_hello_ack(
        it,
        FfiConverterByteArray.lower(`bytes`),
        _status)
}
    }
    )
    }

    /**
     * Has an expression body, so its return type is whatever callWithHandle returns from the
     * native call; the sequence is lowered as an unsigned long.
     */
    override fun `acknowledgeInbound`(`sequence`: kotlin.ULong)
        = 
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_acknowledge_inbound(
        it,
        FfiConverterULong.lower(`sequence`),
        _status)
}
    }

    /**
     * Same shape as acknowledgeInbound but calls the native discard function for the given
     * sequence.
     */
    override fun `discardInbound`(`sequence`: kotlin.ULong)
        = 
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_discard_inbound(
        it,
        FfiConverterULong.lower(`sequence`),
        _status)
}
    }

    /**
     * A null inReplyTo is lowered through FfiConverterOptionalULong as an absent value; the
     * encoded frame comes back as a ByteArray.
     */
    override fun `encodeBlobChunkRequest`(`request`: MdbxBlobChunkRequest, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_chunk_request(
        it,
        FfiConverterTypeMdbxBlobChunkRequest.lower(`request`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Encodes a chunk response, with the same optional reply sequence handling as
     * encodeBlobChunkRequest.
     */
    override fun `encodeBlobChunkResponse`(`response`: MdbxBlobChunkResponse, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_chunk_response(
        it,
        FfiConverterTypeMdbxBlobChunkResponse.lower(`response`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Encodes a manifest page request into a byte frame.
     */
    override fun `encodeBlobManifestPageRequest`(`request`: MdbxBlobManifestPageRequest, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_manifest_page_request(
        it,
        FfiConverterTypeMdbxBlobManifestPageRequest.lower(`request`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Encodes a manifest page response into a byte frame.
     */
    override fun `encodeBlobManifestPageResponse`(`response`: MdbxBlobManifestPageResponse, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_manifest_page_response(
        it,
        FfiConverterTypeMdbxBlobManifestPageResponse.lower(`response`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Encodes a hello; encodeHelloAck takes the same MdbxSyncHello type but calls a separate
     * native function.
     */
    override fun `encodeHello`(`hello`: MdbxSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_hello(
        it,
        FfiConverterTypeMdbxSyncHello.lower(`hello`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * The ack variant of encodeHello.
     */
    override fun `encodeHelloAck`(`hello`: MdbxSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_hello_ack(
        it,
        FfiConverterTypeMdbxSyncHello.lower(`hello`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Encodes the integrity-root hello, paired with acceptIntegrityRootHello on the receiving
     * side.
     */
    override fun `encodeIntegrityRootHello`(`hello`: MdbxIntegrityRootSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_integrity_root_hello(
        it,
        FfiConverterTypeMdbxIntegrityRootSyncHello.lower(`hello`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * The ack variant of encodeIntegrityRootHello.
     */
    override fun `encodeIntegrityRootHelloAck`(`hello`: MdbxIntegrityRootSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray {
        return FfiConverterByteArray.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_integrity_root_hello_ack(
        it,
        FfiConverterTypeMdbxIntegrityRootSyncHello.lower(`hello`),
        FfiConverterOptionalULong.lower(`inReplyTo`),
        _status)
}
    }
    )
    }

    /**
     * Returns null when the native side reports no value, and otherwise returns the sequence as a
     * ULong.
     */
    override fun `pendingInboundSequence`(): kotlin.ULong? {
        return FfiConverterOptionalULong.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_pending_inbound_sequence(
        it,
        _status)
}
    }
    )
    }

    /**
     * Lowers a resume value and hands it to the native session; resume() is the matching getter.
     */
    override fun `restoreResume`(`resume`: MdbxSyncWireResume)
        = 
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_restore_resume(
        it,
        FfiConverterTypeMdbxSyncWireResume.lower(`resume`),
        _status)
}
    }

    /**
     * Reads the session's current resume state as MdbxSyncWireResume; this is the type that
     * restoreResume accepts.
     */
    override fun `resume`(): MdbxSyncWireResume {
        return FfiConverterTypeMdbxSyncWireResume.lift(
    callWithHandle {
    uniffiRustCallWithError(MdbxFfiException) { _status ->
    UniffiLib.uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_resume(
        it,
        _status)
}
    }
    )
    }

}
