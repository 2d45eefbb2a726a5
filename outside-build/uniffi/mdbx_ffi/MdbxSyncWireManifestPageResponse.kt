/*
 * Wraps a blob manifest page response with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireManifestPageResponse (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `response`: MdbxBlobManifestPageResponse
) {
    companion object
}
