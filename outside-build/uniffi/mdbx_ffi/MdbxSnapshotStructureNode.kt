/*
 * Describes one node in a snapshot structure, which points to its parent through parentId, a field
 * that may be null.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotStructureNode (
    var id: kotlin.String, 
    var parentId: kotlin.String?, 
    var name: kotlin.String, 
    var nodeType: kotlin.String, 
    var path: kotlin.String, 
    var status: kotlin.String, 
    var childCount: kotlin.UInt, 
    var metadata: kotlin.String
) {
    companion object
}
