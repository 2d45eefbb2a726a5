/*
 * Names one branch and its head commit; branchId may be null.
 */
package uniffi.mdbx_ffi

data class MdbxSyncBranchHead(
    var branchId: String?,
    var branchName: String,
    var headCommitId: String
) {
    companion object
}
