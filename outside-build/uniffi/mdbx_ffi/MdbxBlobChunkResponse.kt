/*
 * Returns one ciphertext chunk at its offset within the blob, and isLast marks the final chunk.
 */
package uniffi.mdbx_ffi

data class MdbxBlobChunkResponse(
    var `namespaceId`: kotlin.String, 
    var `blobId`: kotlin.String, 
    var `totalSize`: kotlin.ULong, 
    var `offset`: kotlin.ULong, 
    var `ciphertext`: kotlin.ByteArray, 
    var `isLast`: kotlin.Boolean
) {
    
    companion object
}
