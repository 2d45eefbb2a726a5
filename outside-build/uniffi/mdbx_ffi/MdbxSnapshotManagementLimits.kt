/*
 * Holds a single unsigned byte limit for snapshot display names.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotManagementLimits (
    var `maxDisplayNameBytes`: kotlin.UInt
) {
    
    companion object
}
