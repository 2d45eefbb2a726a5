/*
 * Reports the result of applying an incremental sync: the checkpoint reached, an optional resume
 * point, and counts of applied, skipped, conflicting and missing-parent commits.
 */
package uniffi.mdbx_ffi

data class MdbxIncrementalSyncApplyResult(
    var `result`: MdbxIncrementalSyncCheckpoint, 
    var `nextResume`: MdbxIncrementalSyncResume?, 
    var `appliedCommits`: kotlin.UInt, 
    var `skippedCommits`: kotlin.UInt, 
    var `conflictCount`: kotlin.UInt, 
    var `missingParentCount`: kotlin.UInt
) {
    companion object
}
