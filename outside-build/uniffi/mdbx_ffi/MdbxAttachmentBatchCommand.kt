/*
 * Describes the closed set of commands an attachment batch can hold: create with full metadata and
 * bytes, replace an attachment's bytes, rename with an optional media type, or delete by id.
 */
package uniffi.mdbx_ffi

sealed class MdbxAttachmentBatchCommand {
    /**
     * Because content is a ByteArray, the generated equals and hashCode compare it by array
     * reference rather than by its bytes.
     */
    data class Create(
        val `attachmentId`: String,
        val `projectId`: String,
        val `entryId`: String?,
        val `fileName`: String,
        val `mediaType`: String?,
        val `content`: ByteArray
    ) : MdbxAttachmentBatchCommand() {
        companion object
    }
    
    data class Replace(
        val `attachmentId`: String,
        val `content`: ByteArray
    ) : MdbxAttachmentBatchCommand() {
        companion object
    }
    
    data class Rename(
        val `attachmentId`: String,
        val `fileName`: String,
        val `mediaType`: String?
    ) : MdbxAttachmentBatchCommand() {
        companion object
    }
    
    data class Delete(
        val `attachmentId`: String
    ) : MdbxAttachmentBatchCommand() {
        companion object
    }
    
    companion object
}
