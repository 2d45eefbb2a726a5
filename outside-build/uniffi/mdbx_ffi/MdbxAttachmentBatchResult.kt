/*
 * Carries a batch outcome: the attachment records, a commit id and an already-committed flag.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentBatchResult (
    var `attachments`: List<MdbxAttachmentRecord>, 
    var `commitId`: kotlin.String, 
    var `alreadyCommitted`: kotlin.Boolean
) {
    
    companion object
}
