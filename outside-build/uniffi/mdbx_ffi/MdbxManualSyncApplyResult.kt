/*
 * Holds the outcome of applying a manual sync bundle: the bundle's info plus counts of applied,
 * skipped, conflicting and missing-parent commits.
 */
package uniffi.mdbx_ffi

data class MdbxManualSyncApplyResult (
    var `bundle`: MdbxManualSyncBundleInfo, 
    var `appliedCommits`: kotlin.UInt, 
    var `skippedCommits`: kotlin.UInt, 
    var `conflictCount`: kotlin.UInt, 
    var `missingParentCount`: kotlin.UInt
) {
    
    companion object
}
