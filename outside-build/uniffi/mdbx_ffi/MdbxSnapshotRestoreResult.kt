/*
 * Reports a restore's commit ID and how many objects it affected.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotRestoreResult (
    var commitId: kotlin.String, 
    var affectedObjectCount: kotlin.UInt
) {
    companion object
}
