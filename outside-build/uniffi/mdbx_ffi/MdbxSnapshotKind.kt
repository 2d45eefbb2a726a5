/*
 * Distinguishes manual from automatic snapshots; these are the only two kinds.
 */
package uniffi.mdbx_ffi

enum class MdbxSnapshotKind {
    
    MANUAL,
    AUTOMATIC;
    companion object
}
