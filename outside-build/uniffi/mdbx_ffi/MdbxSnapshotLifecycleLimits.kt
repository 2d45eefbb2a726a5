/*
 * Groups four unsigned limits on metadata text, timestamps, prune candidates and keep-latest
 * counts.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotLifecycleLimits (
    var `maxMetadataTextBytes`: kotlin.UInt, 
    var `maxTimestampBytes`: kotlin.UInt, 
    var `maxPruneCandidates`: kotlin.UInt, 
    var `maxKeepLatest`: kotlin.UInt
) {
    
    companion object
}
