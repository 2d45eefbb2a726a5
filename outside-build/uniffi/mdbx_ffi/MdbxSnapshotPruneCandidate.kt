/*
 * Pairs a snapshot summary with a retention-eligible time, which here is non-null.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotPruneCandidate (
    var `summary`: MdbxSnapshotSummary, 
    var `retentionEligibleAt`: kotlin.String
) {
    
    companion object
}
