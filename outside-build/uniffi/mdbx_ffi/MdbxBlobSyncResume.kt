/*
 * Snapshot of blob sync progress that blobResume returns and restoreBlobSync accepts, holding a
 * manifest position, the current blob and a durable byte offset.
 */
package uniffi.mdbx_ffi

data class MdbxBlobSyncResume (
    var `namespaceId`: kotlin.String, 
    var `manifestCheckpoint`: kotlin.String?, 
    var `manifestCursor`: kotlin.String?, 
    var `currentBlobId`: kotlin.String?, 
    var `totalSize`: kotlin.ULong, 
    var `nextDurableOffset`: kotlin.ULong, 
    var `manifestComplete`: kotlin.Boolean) {
    
    companion object
}
