/*
 * Declares the operations of a blob sync session: the hello exchange, manifest paging, chunk
 * transfer, and saving or restoring progress. Request builders produce manifest page and chunk
 * requests, and the matching responses come back through separate validate and acknowledge
 * methods.
 */
package uniffi.mdbx_ffi

interface MdbxBlobSyncSessionInterface {
    
    fun `acceptHello`(`hello`: MdbxSyncHello): MdbxSyncHello
    
    fun `acceptHelloAck`(`hello`: MdbxSyncHello)
    
    fun `acknowledgeBlobChunk`(`response`: MdbxBlobChunkResponse)
    
    fun `acknowledgeBlobManifestPage`(`response`: MdbxBlobManifestPageResponse)
    
    fun `beginBlobSync`(`namespaceId`: kotlin.String)
    
    /**
     * Blob sizes are ULong, while the per-request byte limit is a UInt.
     */
    fun `blobChunkRequest`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `maxBytes`: kotlin.UInt): MdbxBlobChunkRequest
    
    fun `blobManifestRequest`(`pageSize`: kotlin.UInt): MdbxBlobManifestPageRequest
    
    fun `blobReplicationIsNegotiated`(): kotlin.Boolean
    
    /**
     * Pairs with restoreBlobSync, which takes the same MdbxBlobSyncResume type.
     */
    fun `blobResume`(): MdbxBlobSyncResume
    
    fun `blobSyncPhase`(): MdbxBlobSyncPhase
    
    fun `hello`(): MdbxSyncHello
    
    /**
     * Takes the blob id and total size again so the transfer can start over.
     */
    fun `restartBlobTransferAfterAbort`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong)
    
    fun `restoreBlobSync`(`resume`: MdbxBlobSyncResume)
    
    fun `validateBlobChunkResponse`(`response`: MdbxBlobChunkResponse)
    
    fun `validateBlobManifestResponse`(`response`: MdbxBlobManifestPageResponse)
    
    companion object
}
