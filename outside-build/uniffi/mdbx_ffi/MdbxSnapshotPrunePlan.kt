/*
 * Carries a prune plan's token, kept count, candidates, more-available flag and total ciphertext
 * bytes.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotPrunePlan (
    var planToken: kotlin.String, 
    var keepLatest: kotlin.UInt, 
    var candidates: List<MdbxSnapshotPruneCandidate>, 
    var hasMore: kotlin.Boolean, 
    var totalCiphertextBytes: kotlin.ULong
) {
    companion object
}
