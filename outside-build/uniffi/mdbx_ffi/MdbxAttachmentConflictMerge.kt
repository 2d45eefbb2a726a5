/*
 * Holds attachment fields plus a deleted flag; the entry id and media type may be null.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentConflictMerge (
    var `projectId`: kotlin.String, 
    var `entryId`: kotlin.String?, 
    var `fileName`: kotlin.String, 
    var `mediaType`: kotlin.String?, 
    var `deleted`: kotlin.Boolean
) {
    
    companion object
}
