/*
 * Wraps a blob manifest page request with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireManifestPageRequest (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `request`: MdbxBlobManifestPageRequest
) {
    companion object
}
