/*
 * Describes a manual sync bundle by its vault, source device, head commit, commit count, export
 * time, payload SHA-256 digest and file size in bytes.
 */
package uniffi.mdbx_ffi

data class MdbxManualSyncBundleInfo (
    var `vaultId`: kotlin.String, 
    var `sourceDeviceId`: kotlin.String, 
    var `headCommitId`: kotlin.String, 
    var `commitCount`: kotlin.UInt, 
    var `exportedAt`: kotlin.String, 
    var `payloadSha256`: kotlin.ByteArray, 
    var `fileSizeBytes`: kotlin.ULong
) {
    
    companion object
}
