/*
 * Holds the current and snapshot node lists for one snapshot, each with its own item count field.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotStructurePreview (
    var snapshotId: kotlin.String, 
    var currentNodes: List<MdbxSnapshotStructureNode>, 
    var snapshotNodes: List<MdbxSnapshotStructureNode>, 
    var currentItemCount: kotlin.UInt, 
    var snapshotItemCount: kotlin.UInt
) {
    companion object
}
