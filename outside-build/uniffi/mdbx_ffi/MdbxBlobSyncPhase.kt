/*
 * Lists the seven phases that blobSyncPhase on a blob sync session can report.
 */
package uniffi.mdbx_ffi

enum class MdbxBlobSyncPhase {
    
    DISABLED,
    IDLE,
    MANIFEST,
    AWAITING_MANIFEST_ACKNOWLEDGEMENT,
    CHUNK,
    AWAITING_CHUNK_ACKNOWLEDGEMENT,
    COMPLETE;
    companion object
}
