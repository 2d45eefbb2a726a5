/*
 * Wraps a blob chunk response with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireChunkResponse (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `response`: MdbxBlobChunkResponse
) {
    companion object
}
