/*
 * Mutable data class describing an attachment, with identifiers, names, storage mode, content
 * hash, both sizes, chunk count and a deleted flag.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentRecord (
    var `attachmentId`: kotlin.String, 
    var `projectId`: kotlin.String, 
    var `entryId`: kotlin.String?, 
    var `fileName`: kotlin.String, 
    var `mediaType`: kotlin.String?, 
    var `storageMode`: kotlin.String, 
    var `contentHash`: kotlin.String, 
    var `originalSize`: kotlin.ULong, 
    var `storedSize`: kotlin.ULong, 
    var `chunkCount`: kotlin.UInt, 
    var `deleted`: kotlin.Boolean
) {
    /**
     * The empty companion object lets callers declare extension functions on it.
     */
    companion object
}
