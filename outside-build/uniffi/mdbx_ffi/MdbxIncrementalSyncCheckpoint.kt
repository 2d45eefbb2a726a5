/*
 * Records a sync checkpoint as two strings, a commit inventory and a delta inventory.
 */
package uniffi.mdbx_ffi

data class MdbxIncrementalSyncCheckpoint(
    var `commitInventory`: kotlin.String, 
    var `deltaInventory`: kotlin.String
) {
    companion object
}
