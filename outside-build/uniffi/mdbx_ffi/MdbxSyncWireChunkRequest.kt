/*
 * Wraps a blob chunk request with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireChunkRequest (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `request`: MdbxBlobChunkRequest
) {
    companion object
}
