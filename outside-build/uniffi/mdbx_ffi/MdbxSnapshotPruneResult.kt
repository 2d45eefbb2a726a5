/*
 * Reports a prune's plan token, commit ID and deleted snapshot IDs.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotPruneResult (
    var planToken: kotlin.String, 
    var commitId: kotlin.String, 
    var deletedSnapshotIds: List<kotlin.String>
) {
    companion object
}
