/*
 * Pairs a list of MdbxSnapshotSummary items with a nullable next cursor.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotSummaryPage(
    var items: List<MdbxSnapshotSummary>,
    var nextCursor: String?
) {
    companion object
}
