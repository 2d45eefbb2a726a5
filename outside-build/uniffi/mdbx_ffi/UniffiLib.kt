/*
 * Declares the JVM side of a native library boundary: each external function here is bound by JNA
 * to a symbol of the same name in the mdbx_ffi native library when UniffiLib is first initialized.
 * Object methods take a 64-bit Long handle as their first argument, the kind of value returned by
 * the create, open and clone functions and given back through the matching free. Structured
 * arguments and results cross as RustBuffer values, while plain numbers and booleans cross as JVM
 * primitives. Each call except the future poll, cancel and free functions takes a
 * UniffiRustCallStatus last, through which the native side reports success or failure.
 * Asynchronous results go through a poll, complete, free and cancel family for each result type.
 */
package uniffi.mdbx_ffi

import com.sun.jna.Native

/**
 * Holds no state beyond the lazily built cleaner. The JVM initializes this object once, on its
 * first reference, and that initialization runs the native registration below, so the first use of
 * any external function is also where loading the library can fail. If registration throws, the
 * object's initialization fails, and under ordinary JVM class-initialization rules later
 * references to UniffiLib fail as well instead of retrying the load.
 */
internal object UniffiLib {
    /**
     * Built only on first access, because by lazy defers create() until the property is read. With
     * Kotlin's default synchronized lazy mode, threads racing on that first read still end up
     * sharing one instance. Declaring it above the init block does not make it run first, since
     * the delegate does nothing until it is read.
     */
    internal val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    // Binds the external declarations below to the native library.
    init {
        // Native.register uses JNA direct mapping: each external fun in this object is matched to
        // a native symbol by its exact name, and its arguments are passed by position. Renaming a
        // declaration, reordering its parameters or changing a parameter's JVM type changes what
        // the native side receives rather than adapting to it. The library name comes from
        // findLibraryName with the component name mdbx_ffi.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "mdbx_ffi"))
    }
    
    /**
     * Returns a second Long handle for the same blob sync session object while the input handle
     * stays valid, so the caller then holds two handles. Each one must reach the matching free
     * function exactly once. Failure is reported through the call status argument, which is how
     * every function with a uniffi_out_err parameter reports its outcome.
     */
    external fun uniffi_mdbx_ffi_fn_clone_mdbxblobsyncsession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Releases one handle. Passing that handle afterwards, including as ptr to a method, refers to
     * released native state. A clone followed by two frees balances; freeing the same handle twice
     * does not.
     */
    external fun uniffi_mdbx_ffi_fn_free_mdbxblobsyncsession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Methods of the blob sync session take the session handle as ptr and carry each structured
     * value as a RustBuffer.ByValue, a struct passed by value across the boundary. A serialized
     * hello goes in and a serialized reply comes back. Under UniFFI's buffer rules the callee
     * takes ownership of the argument buffer, and the caller owns the returned buffer and must
     * free it.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_accept_hello(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes the same hello argument as accept_hello but returns Unit, so the only sign of success
     * is a call status that reports no error.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_accept_hello_ack(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Both acknowledge calls pass a serialized response to the session and return Unit. The chunk
     * and manifest-page variants share one signature, so the symbol that is called is the only
     * thing that decides which handling the buffer gets.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_acknowledge_blob_chunk(`ptr`: Long,
        `response`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_acknowledge_blob_manifest_page(`ptr`: Long,
        `response`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The namespace identifier crosses as a buffer rather than a primitive, so even a plain string
     * has to be serialized into a RustBuffer before the call.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_begin_blob_sync(`ptr`: Long,
        `namespaceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Mixes numeric widths: totalSize is a 64-bit Long while maxBytes is a 32-bit Int. A blob of
     * 5368709120 bytes fits in totalSize, but from Kotlin no maxBytes above 2147483647 can be
     * expressed. The built request comes back as a serialized buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_blob_chunk_request(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `totalSize`: Long,
        `maxBytes`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * pageSize, a 32-bit Int, is the only input besides the session handle. The request is
     * returned serialized.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_blob_manifest_request(`ptr`: Long,
        `pageSize`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a boolean lowered to one Byte, 1 for true and 0 for false under UniFFI's convention.
     * The raw Byte has to be converted before it can be used in a Kotlin condition.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_blob_replication_is_negotiated(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * Takes nothing but the handle and returns the resume state as a serialized buffer.
     * restore_blob_sync further down takes a parameter named resume, also as a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_blob_resume(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The phase is returned as a serialized buffer, not as an Int, so the JVM side decodes it from
     * bytes instead of comparing a number.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_blob_sync_phase(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_hello(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes the same blob identity buffer and 64-bit totalSize that blob_chunk_request takes, but
     * returns Unit, so its outcome shows only in the call status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_restart_blob_transfer_after_abort(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `totalSize`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Returns Unit. A resume buffer that the native side cannot accept surfaces only as an error
     * status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_restore_blob_sync(`ptr`: Long,
        `resume`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The validate calls return Unit: success means the call status reports no error. There is no
     * separate boolean result to check, and skipping the status check would treat a failed
     * validation as a pass.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_validate_blob_chunk_response(`ptr`: Long,
        `response`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Same contract as the chunk validation above, with a manifest response buffer as the
     * argument.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxblobsyncsession_validate_blob_manifest_response(`ptr`: Long,
        `response`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Clone for integrity-root sync session handles, under the same rules as the blob session
     * clone: the caller then holds two handles, and each needs its own free.
     */
    external fun uniffi_mdbx_ffi_fn_clone_mdbxintegrityrootsyncsession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Frees one integrity-root session handle. The handle must not be used again afterwards.
     */
    external fun uniffi_mdbx_ffi_fn_free_mdbxintegrityrootsyncsession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Like the blob session's accept_hello, this takes a hello buffer and returns a reply buffer.
     * It is a separate native symbol bound to a separate session kind, and only a handle of that
     * kind is meaningful as ptr.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxintegrityrootsyncsession_accept_hello(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxintegrityrootsyncsession_accept_hello_ack(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Produces this session's own hello as a serialized buffer from the handle alone.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxintegrityrootsyncsession_hello(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Boolean result as a Byte, 1 or 0, the same as blob_replication_is_negotiated.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxintegrityrootsyncsession_integrity_root_is_negotiated(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * Returns the remote checkpoint as a serialized buffer. Its shape is defined on the native
     * side, so the JVM side decodes it rather than reading fields directly.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxintegrityrootsyncsession_remote_integrity_root_checkpoint(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Clone for wire session handles. Each resulting handle needs its own free.
     */
    external fun uniffi_mdbx_ffi_fn_clone_mdbxsyncwiresession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Frees one wire session handle.
     */
    external fun uniffi_mdbx_ffi_fn_free_mdbxsyncwiresession(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The accept family of the wire session takes raw inbound bytes as a buffer and returns a
     * buffer. All eight accept functions share this signature, so the symbol called is the only
     * thing that says which message kind the bytes are read as.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_chunk_request(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_chunk_response(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_manifest_page_request(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_blob_manifest_page_response(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The hello and hello_ack accepts of the wire session sit alongside their integrity_root
     * counterparts with identical parameters, so calling the wrong one still links and runs.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_hello(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_hello_ack(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_integrity_root_hello(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_accept_integrity_root_hello_ack(`ptr`: Long,
        `bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Sequence numbers cross as 64-bit Long values. acknowledge_inbound and discard_inbound share
     * this signature and return Unit, reporting failure only through the call status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_acknowledge_inbound(`ptr`: Long,
        `sequence`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_discard_inbound(`ptr`: Long,
        `sequence`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Each encode function takes the message buffer plus an inReplyTo buffer and returns a buffer
     * of bytes. inReplyTo is a buffer, not a Long, even though the inbound acknowledge and discard
     * calls take Long sequence numbers, so it has to be serialized like any other structured
     * argument.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_chunk_request(`ptr`: Long,
        `request`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_chunk_response(`ptr`: Long,
        `response`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_manifest_page_request(`ptr`: Long,
        `request`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_blob_manifest_page_response(`ptr`: Long,
        `response`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The hello encoders take the hello argument as the first buffer and inReplyTo as the second.
     * Since both are RustBuffer.ByValue, swapping them is not caught by the Kotlin type checker.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_hello(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_hello_ack(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_integrity_root_hello(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_encode_integrity_root_hello_ack(`ptr`: Long,
        `hello`: RustBuffer.ByValue,
        `inReplyTo`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a buffer rather than a Long, unlike the sequence parameters of acknowledge_inbound
     * and discard_inbound, so its result is decoded from bytes rather than read as a primitive.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_pending_inbound_sequence(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * restore_resume takes a resume buffer and returns Unit, while resume below returns a buffer
     * from the handle alone. Both work on the same wire session handle.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_restore_resume(`ptr`: Long,
        `resume`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxsyncwiresession_resume(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Clone for vault handles. A vault handle comes from the create and open functions at the end
     * of the list or from this clone, and each one needs exactly one free.
     */
    external fun uniffi_mdbx_ffi_fn_clone_mdbxvault(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Frees one vault handle. Every vault method below takes that handle as ptr, so none of them
     * may be called with it after this.
     */
    external fun uniffi_mdbx_ffi_fn_free_mdbxvault(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes the blob identity and an owner identity as two buffers and returns Unit. Both are
     * buffers, so their order can only be checked against the declaration, not by type.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_abort_external_blob_transfer(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `ownerId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The current time and the lease length both cross as explicit 64-bit seconds values, so the
     * caller chooses the nowUnixSecs the call sees. The lease result comes back as a serialized
     * buffer; renew_external_blob_lease further down takes the same five arguments.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_acquire_external_blob_lease(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `ownerId`: RustBuffer.ByValue,
        `nowUnixSecs`: Long,
        `ttlSecs`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns information about the active session as a serialized buffer, from the handle alone.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_active_session_info(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a plan token, an operation identifier and a decisions buffer. plan_health_repair,
     * which takes only the vault handle, also returns a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_apply_health_repair(`ptr`: Long,
        `planToken`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `decisions`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a source plus two expectation buffers, expectedBase and expectedResume, in that order.
     * export_incremental_sync_segment takes base and resume as its second and third buffers in the
     * same order.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_apply_incremental_sync_segment(`ptr`: Long,
        `source`: RustBuffer.ByValue,
        `expectedBase`: RustBuffer.ByValue,
        `expectedResume`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The manual bundle path takes a single source buffer, unlike the segment path above, which
     * also takes the two expectation buffers.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_apply_manual_sync_bundle(`ptr`: Long,
        `source`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes only the vault handle and returns its assessment as a serialized buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_assess_tiga_unlock_policy(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Links an object identifier and a label identifier, both as buffers, and returns a buffer.
     * remove_object_label_assignment later takes an assignment identifier instead of this pair.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_assign_object_label(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
        `labelId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes three buffers, scope, operation and device, and returns the authorization outcome
     * serialized. A refusal may arrive as data in that buffer or as an error status; the JVM side
     * has to handle both.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_authorize_tiga_operation(`ptr`: Long,
        `scope`: RustBuffer.ByValue,
        `operation`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Compares two checkpoint buffers, previous first and candidate second. They share one type,
     * so swapping them still compiles.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_compare_integrity_root_checkpoints(`ptr`: Long,
        `previous`: RustBuffer.ByValue,
        `candidate`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Creating an attachment with content takes an operation identifier, the request, the content
     * and the limits, all as buffers. The external-content variant below has the identical
     * signature, so exchanging the two symbols would still compile and link but reach a different
     * native function.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_attachment_with_content(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `request`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_attachment_with_external_content(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `request`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a retention time and a device buffer. create_manual_snapshot takes a display name in
     * place of the retention time.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_automatic_snapshot(`ptr`: Long,
        `retentionEligibleAt`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The destination crosses as a buffer, so a path string has to be serialized before the call.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_backup(`ptr`: Long,
        `destination`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_content_manifest(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * payloadJson is a buffer like the ids around it, so the JSON text is serialized as a string;
     * the boundary itself does not check that it is valid JSON.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_entry(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryType`: RustBuffer.ByValue,
        `title`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_incremental_sync_bootstrap(`ptr`: Long,
        `destination`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_integrity_root_checkpoint(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_manual_snapshot(`ptr`: Long,
        `displayName`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The schema version is a 32-bit Int and the only primitive among the object fields. It comes
     * after payloadJson, the same position it has in the label and relation creators below.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_object(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `title`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_object_label(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `name`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Source and target object ids are both buffers, so a swapped pair links and runs but creates
     * the relation in the opposite direction.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_object_relation(`ptr`: Long,
        `sourceObjectId`: RustBuffer.ByValue,
        `targetObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Three Int parameters follow the two ids: source schema version, target schema version and
     * maxItems, then branchId as a buffer. Because all three are Int, a call that swaps the
     * versions still compiles.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_payload_migration_plan(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `sourceSchemaVersion`: Int,
        `targetSchemaVersion`: Int,
        `maxItems`: Int,
        `branchId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The with_device_context variants repeat the base signature and append a device buffer as the
     * last argument before the call status. Since JNA passes arguments by position, the extra
     * buffer has to stay last.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_payload_migration_plan_with_device_context(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `sourceSchemaVersion`: Int,
        `targetSchemaVersion`: Int,
        `maxItems`: Int,
        `branchId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_project(`ptr`: Long,
        `title`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes only the handle and returns an anchor as a serialized buffer; verify_rollback_anchor
     * near the end takes a token buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_create_rollback_anchor(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The delete calls for attachments, entries, labels and relations return Unit, while
     * delete_snapshot returns a buffer, so only the snapshot deletion yields a result beyond the
     * status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_delete_attachment(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_delete_entry(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_delete_object_label(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_delete_object_relation(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes the snapshot id and a device buffer and returns a serialized result. Restore and
     * lifecycle queries on snapshots use the same snapshotId buffer shape.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_delete_snapshot(`ptr`: Long,
        `snapshotId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_diagnostics_summary(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_enable_integrity_root(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Here the time argument now is a buffer, while the lease calls take nowUnixSecs as a Long.
     * The two kinds of call represent the current time differently and cannot share one value
     * without converting it.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_evaluate_tombstone_purge_eligibility(`ptr`: Long,
        `tombstoneId`: RustBuffer.ByValue,
        `now`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Runs a batch of attachment commands under one operation identifier. The with_limits variant
     * appends a limits buffer. default_attachment_batch_limits, near the end, takes no arguments
     * and returns a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_attachment_batch(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_attachment_batch_with_limits(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * A composite write takes both a commands buffer and an attachmentCommands buffer after the
     * operation id and kind. The four composite variants differ only by adding branchId first,
     * limits last, or both.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `attachmentCommands`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * In the on_branch variants branchId comes first, before operationId, not at the end. All
     * arguments are buffers, so a misplaced branch id is not caught by type.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_on_branch(`ptr`: Long,
        `branchId`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `attachmentCommands`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_on_branch_with_limits(`ptr`: Long,
        `branchId`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `attachmentCommands`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_composite_write_operation_with_limits(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `attachmentCommands`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_payload_migration(`ptr`: Long,
        `plan`: RustBuffer.ByValue,
        `outputs`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_payload_migration_with_device_context(`ptr`: Long,
        `plan`: RustBuffer.ByValue,
        `outputs`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * A plain write operation takes operationId, operationKind and commands. Its with_limits and
     * on_branch variants follow the same rule as the composite writes: branchId first, limits
     * last.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_on_branch(`ptr`: Long,
        `branchId`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_on_branch_with_limits(`ptr`: Long,
        `branchId`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_execute_write_operation_with_limits(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `operationKind`: RustBuffer.ByValue,
        `commands`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes three buffers and then pageSize as a 32-bit Int, so the page size is limited to
     * 2147483647 from Kotlin.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_export_incremental_sync_segment(`ptr`: Long,
        `destination`: RustBuffer.ByValue,
        `base`: RustBuffer.ByValue,
        `resume`: RustBuffer.ByValue,
        `pageSize`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_export_manual_sync_bundle(`ptr`: Long,
        `destination`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The lookups by target take the type and id of the target as two buffers. The tombstone
     * lookup below takes a single tombstoneId buffer. All of them return their result serialized.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_find_permanent_purge_receipt_by_target(`ptr`: Long,
        `targetObjectType`: RustBuffer.ByValue,
        `targetObjectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_find_permanent_purge_receipt_by_tombstone(`ptr`: Long,
        `tombstoneId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_find_tombstone_by_target(`ptr`: Long,
        `targetObjectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_attachment(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_attachment_summary(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_collection_profile(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_collection_summary(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The commit history functions and their v2 versions are distinct native symbols with
     * identical signatures, so which one is called decides the shape of the returned buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_commit_history(`ptr`: Long,
        `commitId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_commit_history_v2(`ptr`: Long,
        `commitId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_extension_profile(`ptr`: Long,
        `extensionId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_object(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_label_summary(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_relation(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_relation_summary(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_object_summary(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_lifecycle(`ptr`: Long,
        `snapshotId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_structure_preview(`ptr`: Long,
        `snapshotId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_get_snapshot_summary(`ptr`: Long,
        `snapshotId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a Byte holding a lowered boolean, 1 or 0, for a blob given by identity and 64-bit
     * size. The same blob id with a different totalSize is a different argument pair.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_has_external_blob(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `totalSize`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * Health check, checkpoint and info each take only the handle and return a serialized buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_health_check(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_incremental_sync_checkpoint(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_info(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_inspect_incremental_sync_segment(`ptr`: Long,
        `source`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns the integrity root status serialized. enable_integrity_root, rebuild_integrity_root
     * and verify_integrity_root also take only the handle.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_integrity_root_status(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Paged listings take pageSize as a 32-bit Int followed by a cursor buffer. For example,
     * list_collection_summaries is called with pageSize 50 and a serialized cursor, and the page
     * comes back as a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_all_deleted_object_summaries(`ptr`: Long,
        `objectTypeId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_attachment_summaries(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_attachments(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_branches(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_collection_summaries(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_diff(`ptr`: Long,
        `commitId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_history(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_commit_history_v2(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_attachment_summaries(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes no paging arguments, unlike list_deleted_attachment_summaries just above, so it
     * returns its whole result in one buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_attachments(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_collection_summaries(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_entries(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryType`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_deleted_object_summaries(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_entries(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryType`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_extension_profiles(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Reverses the usual order: cursor comes before pageSize here. Because JNA passes arguments by
     * position, a call written with the order of the other listings would put the buffer where the
     * Int belongs.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_external_blob_references(`ptr`: Long,
        `cursor`: RustBuffer.ByValue,
        `pageSize`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_managed_snapshots(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The label assignment summaries can be listed by label or by object. Both take one id buffer
     * followed by the usual pageSize and cursor.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignment_summaries_by_label(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignment_summaries_by_object(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_assignments(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_label_summaries(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_labels(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The from and to relation listings take an object id and a relationKind buffer. Their summary
     * forms add pageSize and cursor, and their plain forms below have no paging arguments.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relation_summaries_from(`ptr`: Long,
        `sourceObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relation_summaries_to(`ptr`: Long,
        `targetObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relations_from(`ptr`: Long,
        `sourceObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_relations_to(`ptr`: Long,
        `targetObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_object_summaries(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_objects(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * limit is a 32-bit Int. The v2 variant has the same signature and differs only by symbol.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_security_audit_events(`ptr`: Long,
        `limit`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_security_audit_events_v2(`ptr`: Long,
        `limit`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_snapshot_summaries(`ptr`: Long,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_unlock_methods(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The object type filter is a buffer ahead of the paging pair. list_unresolved_conflicts below
     * takes only the handle.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_unresolved_conflict_summaries(`ptr`: Long,
        `objectType`: RustBuffer.ByValue,
        `pageSize`: Int,
        `cursor`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_list_unresolved_conflicts(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_metadata_cache_stats(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes the current project id, the entry id and the target project id in that order, all
     * buffers, and returns the result serialized.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_move_entry(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryId`: RustBuffer.ByValue,
        `targetProjectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * keepLatest is a 32-bit Int. prune_automatic_snapshots takes a plan token, keepLatest and a
     * device buffer, so the same keepLatest value appears both when planning and when pruning.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_plan_automatic_snapshot_prune(`ptr`: Long,
        `keepLatest`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_plan_health_repair(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_prune_automatic_snapshots(`ptr`: Long,
        `planToken`: RustBuffer.ByValue,
        `keepLatest`: Int,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_purge_tombstone(`ptr`: Long,
        `tombstoneId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * maxPlaintextBytes is a 64-bit Long, unlike the Int maxBytes of the blob chunk reads, so its
     * cap can exceed 2147483647.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_read_attachment_content(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
        `maxPlaintextBytes`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The offset is a 64-bit Long and maxBytes is a 32-bit Int. For example, offset 4294967296
     * fits, because the Long is not limited to 32 bits.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_read_external_blob_chunk(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `totalSize`: Long,
        `offset`: Long,
        `maxBytes`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a Long directly rather than a buffer, so the result needs no decoding but any
     * failure shows only in the call status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_read_session_remaining_secs(`ptr`: Long,
        `scope`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_rebuild_integrity_root(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_register_extension_profile(`ptr`: Long,
        `profile`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Releasing a lease takes the same blob and owner buffers as the abort call and returns Unit.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_release_external_blob_lease(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `ownerId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_remove_object_label_assignment(`ptr`: Long,
        `assignmentId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_remove_unlock_method(`ptr`: Long,
        `methodId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes the new file name and media type as two buffers after the attachment id.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_rename_attachment(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
        `fileName`: RustBuffer.ByValue,
        `mediaType`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_renew_external_blob_lease(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `ownerId`: RustBuffer.ByValue,
        `nowUnixSecs`: Long,
        `ttlSecs`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Replacing content uses operationId first and attachmentId second, both buffers. The
     * external-content variant has the same signature.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_replace_attachment_content(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `attachmentId`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_replace_attachment_external_content(`ptr`: Long,
        `operationId`: RustBuffer.ByValue,
        `attachmentId`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a profiles buffer and returns Unit, while register_extension_profile returns a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_replace_extension_profiles(`ptr`: Long,
        `profiles`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The new password crosses as a serialized buffer. The with_tiga_mode variants append a mode
     * buffer, and the device-context variant adds a device buffer after that.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password(`ptr`: Long,
        `newPassword`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password_with_tiga_mode(`ptr`: Long,
        `newPassword`: RustBuffer.ByValue,
        `mode`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reset_master_password_with_tiga_mode_and_device_context(`ptr`: Long,
        `newPassword`: RustBuffer.ByValue,
        `mode`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The custom conflict resolvers take the conflict id first, then the replacement content.
     * Project and attachment resolvers take a merged buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_attachment_conflict_custom(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `merged`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_conflict(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `choice`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_entry_conflict_custom_payload(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * deleted is a boolean lowered to a Byte, so callers pass 1 or 0. It sits last among the
     * arguments here, as in the label and relation resolvers below.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_label_assignment_conflict_custom(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `deleted`: Byte,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_label_conflict_custom(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `name`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
        `deleted`: Byte,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The relation resolver carries the full set of relation fields and ends with the Int schema
     * version and the Byte deleted flag.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_object_relation_conflict_custom(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `sourceObjectId`: RustBuffer.ByValue,
        `targetObjectId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
        `deleted`: Byte,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_project_conflict_custom(`ptr`: Long,
        `conflictId`: RustBuffer.ByValue,
        `merged`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_resolve_tiga_policy(`ptr`: Long,
        `scope`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_restore_entry(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_restore_snapshot(`ptr`: Long,
        `snapshotId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each reveal call has four variants: plain, with a device buffer, with a limits buffer, and
     * with both. When both are present, device comes before limits.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_device_context(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_device_context_and_limits(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_label_with_limits(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_device_context(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_device_context_and_limits(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_relation_with_limits(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_device_context(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_device_context_and_limits(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_reveal_object_with_limits(`ptr`: Long,
        `objectId`: RustBuffer.ByValue,
        `limits`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Reverting a commit takes the commit id, an operation id and a device buffer, and returns the
     * result serialized.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_revert_commit(`ptr`: Long,
        `commitId`: RustBuffer.ByValue,
        `operationId`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_rotate_key_epoch(`ptr`: Long,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * operationCount is a 32-bit Int, the only input besides the handle.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_run_metadata_benchmark(`ptr`: Long,
        `operationCount`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The eligible-purge time arrives as a buffer, like now in
     * evaluate_tombstone_purge_eligibility.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_schedule_tombstone_purge(`ptr`: Long,
        `tombstoneId`: RustBuffer.ByValue,
        `purgeEligibleAt`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The allowed object type ids and the required capability ids each cross as a single
     * serialized buffer, so a list has to be serialized as a whole.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_set_collection_profile(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `collectionTypeId`: RustBuffer.ByValue,
        `payload`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
        `allowedObjectTypeIds`: RustBuffer.ByValue,
        `requiredCapabilityIds`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_set_extension_capabilities(`ptr`: Long,
        `capabilityIds`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * exceptionExpiresAtUnixSecs is a buffer, not a Long, even though the lease calls send Unix
     * seconds as Long values. The time has to be serialized rather than passed as a number.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_set_tiga_profile(`ptr`: Long,
        `mode`: RustBuffer.ByValue,
        `weakeningReason`: RustBuffer.ByValue,
        `exceptionExpiresAtUnixSecs`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Key material crosses as a buffer and the call returns Unit. The password variant below takes
     * password, key material and device, in that order.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_setup_local_security_key_unlock(`ptr`: Long,
        `keyMaterial`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_setup_local_security_key_unlock_with_device_context(`ptr`: Long,
        `keyMaterial`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_setup_password_security_key_unlock(`ptr`: Long,
        `password`: RustBuffer.ByValue,
        `keyMaterial`: RustBuffer.ByValue,
        `device`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_unregister_extension_profile(`ptr`: Long,
        `extensionId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Update takes the project and entry ids followed by type, title and payload, five buffers
     * that the type checker cannot tell apart by position.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_update_entry(`ptr`: Long,
        `projectId`: RustBuffer.ByValue,
        `entryId`: RustBuffer.ByValue,
        `entryType`: RustBuffer.ByValue,
        `title`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Updating an object takes four id and text buffers, then payloadJson and the Int schema
     * version last.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_update_object(`ptr`: Long,
        `collectionId`: RustBuffer.ByValue,
        `objectId`: RustBuffer.ByValue,
        `objectTypeId`: RustBuffer.ByValue,
        `title`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_update_object_label(`ptr`: Long,
        `labelId`: RustBuffer.ByValue,
        `name`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_update_object_relation(`ptr`: Long,
        `relationId`: RustBuffer.ByValue,
        `relationKind`: RustBuffer.ByValue,
        `payloadJson`: RustBuffer.ByValue,
        `payloadSchemaVersion`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a lowered boolean Byte, 1 or 0, rather than a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_verify_attachment_integrity(`ptr`: Long,
        `attachmentId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * Verifies a token buffer and returns the outcome serialized. verify_rollback_anchor has the
     * same signature.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_verify_content_manifest(`ptr`: Long,
        `token`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_verify_integrity_root(`ptr`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a checkpoint buffer, the kind of value create_integrity_root_checkpoint returns as a
     * buffer.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_verify_integrity_root_checkpoint(`ptr`: Long,
        `checkpoint`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_verify_rollback_anchor(`ptr`: Long,
        `token`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Writes ciphertext at a 64-bit offset of a blob with a 64-bit totalSize. finalize is a
     * lowered boolean Byte, 1 or 0, and the call returns Unit, so any failure appears only in the
     * call status.
     */
    external fun uniffi_mdbx_ffi_fn_method_mdbxvault_write_external_blob_chunk(`ptr`: Long,
        `blobId`: RustBuffer.ByValue,
        `totalSize`: Long,
        `offset`: Long,
        `ciphertext`: RustBuffer.ByValue,
        `finalize`: Byte,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The top-level functions below take no handle. This one builds a blob sync session from a
     * device id and returns its Long handle, which then has to be freed with the blob session
     * free.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_blob_sync_session(`deviceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Builds an integrity-root session from a device id and a checkpoint buffer and returns a Long
     * handle.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_integrity_root_sync_session(`deviceId`: RustBuffer.ByValue,
        `checkpoint`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Takes a source path and a destination, both buffers, and needs no open vault handle.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_portable_backup(`sourcePath`: RustBuffer.ByValue,
        `destination`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * maxPayloadBytes is a 64-bit Long. default_sync_wire_payload_bytes, further down, returns a
     * Long in the same width, so its result can be passed here directly.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_sync_wire_session(`sessionId`: RustBuffer.ByValue,
        `maxPayloadBytes`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Creating a vault returns a Long handle that has to be freed with the vault free. The
     * password crosses as a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_vault(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Takes path, password, key material, device id, mode and device context in that order, six
     * buffers that Kotlin cannot check by type.
     */
    external fun uniffi_mdbx_ffi_fn_func_create_vault_with_password_security_key(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `keyMaterial`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `mode`: RustBuffer.ByValue,
        `deviceContext`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_func_create_vault_with_tiga_mode(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `mode`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * The default limit functions take no arguments besides the call status and each return a
     * buffer. The result can be passed as the limits argument of the matching vault call.
     */
    external fun uniffi_mdbx_ffi_fn_func_default_attachment_batch_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_attachment_content_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_attachment_presentation_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_commit_action_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_composite_write_operation_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_conflict_summary_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_object_disclosure_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_object_metadata_disclosure_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_presentation_metadata_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_snapshot_lifecycle_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_snapshot_management_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_default_snapshot_summary_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a Long directly rather than a buffer.
     */
    external fun uniffi_mdbx_ffi_fn_func_default_sync_wire_payload_bytes(
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_func_default_write_operation_limits(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The inspect and upgrade functions take only a path buffer, so they work on a vault without
     * an open handle.
     */
    external fun uniffi_mdbx_ffi_fn_func_inspect_vault_integrity_root(`path`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_inspect_vault_migration(`path`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The two manifest functions take no input and return serialized buffers.
     */
    external fun uniffi_mdbx_ffi_fn_func_mdbx_build_capability_manifest(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_mdbx_ffi_fn_func_mdbx_runtime_manifest(
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Opening a vault returns a Long handle that needs the vault free. The variants with a
     * security key add key material, and the device-context variant appends deviceContext last.
     */
    external fun uniffi_mdbx_ffi_fn_func_open_vault(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_func_open_vault_with_password_security_key(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `keyMaterial`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_func_open_vault_with_password_security_key_and_device_context(`path`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `keyMaterial`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `deviceContext`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Takes key material in place of a password, before the device id.
     */
    external fun uniffi_mdbx_ffi_fn_func_open_vault_with_security_key(`path`: RustBuffer.ByValue,
        `keyMaterial`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_mdbx_ffi_fn_func_upgrade_vault(`path`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Asks the native side for a new buffer of the requested size. size is a 64-bit Long, so a
     * value above 2147483647 can be requested from Kotlin.
     */
    external fun ffi_mdbx_ffi_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Builds a native-owned RustBuffer from a ForeignBytes struct passed by value, describing
     * bytes the JVM side holds.
     */
    external fun ffi_mdbx_ffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Frees a RustBuffer the JVM side owns. Each buffer returned from the calls above has to reach
     * this exactly once, and a buffer handed to a call as an argument has already been taken over
     * by the callee.
     */
    external fun ffi_mdbx_ffi_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Returns a buffer with room for additional more bytes. The input buffer is passed by value,
     * so the caller continues with the returned buffer.
     */
    external fun ffi_mdbx_ffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each result type has four future functions. poll takes a continuation callback and a Long
     * callbackData and is repeated until the callback reports the future ready. complete then
     * yields the result, and free releases the handle. poll, cancel and free take no call status,
     * so errors surface only at complete.
     */
    external fun ffi_mdbx_ffi_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    /**
     * Cancels the future behind the handle. The handle still has to be freed.
     */
    external fun ffi_mdbx_ffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    /**
     * Releases the future handle. It must not be polled or completed after this.
     */
    external fun ffi_mdbx_ffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * Delivers the u8 result as a JVM Byte, which is signed, so a value of 255 arrives as -1 and
     * has to be masked with 0xFF to read as 255.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * The i8 family has the same four-function protocol. A signed result maps onto Byte without
     * reinterpretation.
     */
    external fun ffi_mdbx_ffi_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun ffi_mdbx_ffi_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * A u16 result arrives as a JVM Short, so 65535 appears as -1 until it is masked with 0xFFFF.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_mdbx_ffi_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    /**
     * Signed 16-bit results fit Short directly.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_mdbx_ffi_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * A u32 result arrives as a JVM Int, so 4294967295 appears as -1 until it is widened with
     * toLong() and 0xFFFFFFFFL.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_mdbx_ffi_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    /**
     * Signed 32-bit results fit Int directly.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_mdbx_ffi_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * A u64 result arrives as a JVM Long, so values above 9223372036854775807 appear negative
     * unless read as unsigned.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_mdbx_ffi_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    /**
     * Signed 64-bit results fit Long directly.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_mdbx_ffi_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * Floating results map to Float for the 32-bit family and Double for the 64-bit family below.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    external fun ffi_mdbx_ffi_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    /**
     * The rust_buffer family completes with a RustBuffer the caller then owns, so it has to be
     * freed like any buffer returned by a synchronous call.
     */
    external fun ffi_mdbx_ffi_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The void family completes with Unit. The call status is the only result, so it has to be
     * checked after complete.
     */
    external fun ffi_mdbx_ffi_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    external fun ffi_mdbx_ffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * Last of the future functions. Like the other complete calls, it is the only one of its
     * family that reports errors through a call status.
     */
    external fun ffi_mdbx_ffi_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    
}
