/*
 * Pairs backup details with an incremental sync checkpoint.
 */
package uniffi.mdbx_ffi

data class MdbxIncrementalSyncBootstrapInfo(
    var `backup`: MdbxBackupInfo, 
    var `checkpoint`: MdbxIncrementalSyncCheckpoint
) {
    companion object
}
