/*
 * Holds a commit id and a snapshot id as a delete result.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotDeleteResult (
    var `commitId`: kotlin.String, 
    var `snapshotId`: kotlin.String
) {
    
    companion object
}
