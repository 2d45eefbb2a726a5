/*
 * Requests one chunk of a namespaced blob, bounded by offset and maxBytes.
 */
package uniffi.mdbx_ffi

data class MdbxBlobChunkRequest(
    var `namespaceId`: kotlin.String, 
    var `blobId`: kotlin.String, 
    var `totalSize`: kotlin.ULong, 
    var `offset`: kotlin.ULong, 
    var `maxBytes`: kotlin.UInt
) {
    
    companion object
}
