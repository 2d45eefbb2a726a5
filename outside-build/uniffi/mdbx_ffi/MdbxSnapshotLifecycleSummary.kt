/*
 * Summarises a snapshot by id and kind; its retention-eligible time may be null.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotLifecycleSummary (
    var `snapshotId`: kotlin.String, 
    var `kind`: MdbxSnapshotKind, 
    var `retentionEligibleAt`: kotlin.String?
) {
    
    companion object
}
