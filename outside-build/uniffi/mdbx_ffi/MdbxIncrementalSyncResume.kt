/*
 * Identifies a transfer, the next segment index, and bytes named as the previous segment's
 * SHA-256.
 */
package uniffi.mdbx_ffi

data class MdbxIncrementalSyncResume(
    var `transferId`: kotlin.String, 
    var `nextSegmentIndex`: kotlin.UInt, 
    var `previousSegmentSha256`: kotlin.ByteArray
) {
    companion object
}
