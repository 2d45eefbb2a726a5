package uniffi.mdbx_ffi

/**
 * One session keeps an outbound and an inbound unsigned 64-bit sequence counter. resume exports
 * them with the session id, and restoreResume loads them back from MDBX-backed state. HELLO and
 * HELLO_ACK come first, and integrity-root declarations are only used after them. Each encode
 * method takes an optional inReplyTo sequence. pendingInboundSequence reports at most one inbound
 * frame whose plaintext is still unacknowledged. That frame is settled in one of two ways:
 * acknowledgeInbound once delivery is durable, or discardInbound once the caller rejects its
 * plaintext. Acknowledging comes before the MDBX commit, so a crash between the two needs the
 * pre-delivery snapshot.
 */
interface MdbxSyncWireSessionInterface {
    
    /**
     * Encodes the first `HELLO` frame for one replica.
     */
    fun `encodeHello`(`hello`: MdbxSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts the remote replica's first `HELLO` frame.
     */
    fun `acceptHello`(`bytes`: kotlin.ByteArray): MdbxSyncWireHello
    
    /**
     * Encodes a `HELLO_ACK` for `inReplyTo` and marks the
     * inbound `HELLO` sequence as acknowledged.
     */
    fun `encodeHelloAck`(`hello`: MdbxSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts a remote `HELLO_ACK` and marks the acknowledged
     * outbound sequence as durable.
     */
    fun `acceptHelloAck`(`bytes`: kotlin.ByteArray): MdbxSyncWireHello
    
    /**
     * Encodes a post-`HELLO` integrity-root declaration.
     * Unlike `HELLO`, this frame is intentionally not
     * transcript-checkpointed and must not carry a new
     * authentication ceremony.
     */
    fun `encodeIntegrityRootHello`(`hello`: MdbxIntegrityRootSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts an independent post-`HELLO` integrity-root
     * declaration.
     */
    fun `acceptIntegrityRootHello`(`bytes`: kotlin.ByteArray): MdbxSyncWireIntegrityRootHello
    
    /**
     * Encodes an independent integrity-root
     * acknowledgement for the corresponding inbound
     * declaration.
     */
    fun `encodeIntegrityRootHelloAck`(`hello`: MdbxIntegrityRootSyncHello, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts an integrity-root acknowledgement and marks
     * the matching outbound declaration as accepted.
     */
    fun `acceptIntegrityRootHelloAck`(`bytes`: kotlin.ByteArray): MdbxSyncWireIntegrityRootHello
    
    /**
     * Encodes a typed request for one immutable encrypted blob portion.
     */
    fun `encodeBlobChunkRequest`(`request`: MdbxBlobChunkRequest, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts and decrypts an inbound blob-portion request on the
     * stream selected by its encrypted wire frame.
     */
    fun `acceptBlobChunkRequest`(`bytes`: kotlin.ByteArray): MdbxSyncWireChunkRequest
    
    /**
     * Encodes an encrypted blob-portion response.
     */
    fun `encodeBlobChunkResponse`(`response`: MdbxBlobChunkResponse, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts and decrypts an inbound blob-portion response on the
     * stream selected by its encrypted wire frame.
     */
    fun `acceptBlobChunkResponse`(`bytes`: kotlin.ByteArray): MdbxSyncWireChunkResponse
    
    /**
     * Encodes a request for one immutable blob manifest page.
     */
    fun `encodeBlobManifestPageRequest`(`request`: MdbxBlobManifestPageRequest, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts and decrypts an inbound blob-manifest-page request on the
     * stream selected by its encrypted wire frame.
     */
    fun `acceptBlobManifestPageRequest`(`bytes`: kotlin.ByteArray): MdbxSyncWireManifestPageRequest
    
    /**
     * Encodes an encrypted blob manifest page.
     */
    fun `encodeBlobManifestPageResponse`(`response`: MdbxBlobManifestPageResponse, `inReplyTo`: kotlin.ULong?): kotlin.ByteArray
    
    /**
     * Accepts and decrypts an inbound blob-manifest-page response on the
     * stream selected by its encrypted wire frame.
     */
    fun `acceptBlobManifestPageResponse`(`bytes`: kotlin.ByteArray): MdbxSyncWireManifestPageResponse
    
    /**
     * Rejects the currently unacknowledged inbound frame after
     * the caller rejects its decoded plaintext.
     */
    fun `discardInbound`(`sequence`: kotlin.ULong)
    
    /**
     * Acknowledges an inbound frame after durable transport
     * delivery but before MDBX commit. A crash before commit
     * must restore from a pre-delivery snapshot.
     */
    fun `acknowledgeInbound`(`sequence`: kotlin.ULong)
    
    /**
     * Exports the durable session id and sequence counters.
     */
    fun `resume`(): MdbxSyncWireResume
    
    /**
     * Restores a session from MDBX-backed durable state.
     */
    fun `restoreResume`(`resume`: MdbxSyncWireResume)
    
    /**
     * Returns the sequence of the inbound frame whose plaintext
     * delivery is not yet acknowledged, or null if there is none.
     */
    fun `pendingInboundSequence`(): kotlin.ULong?
    
    companion object
}
