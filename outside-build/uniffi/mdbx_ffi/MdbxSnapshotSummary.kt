/*
 * Holds one snapshot's metadata in mutable fields, with the ciphertext size as an unsigned ULong.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotSummary(
    var snapshotId: String,
    var baseCommitId: String,
    var snapshotHash: String,
    var snapshotCiphertextBytes: ULong,
    var createdAt: String,
    var createdByDeviceId: String
) {
    companion object
}
