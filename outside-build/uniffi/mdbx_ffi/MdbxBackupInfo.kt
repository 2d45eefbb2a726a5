package uniffi.mdbx_ffi

/**
 * Backup metadata.
 */
data class MdbxBackupInfo(
    /**
     * Vault identifier.
     */
    var `vaultId`: kotlin.String, 
    /**
     * Format version string.
     */
    var `formatVersion`: kotlin.String, 
    /**
     * Schema version.
     */
    var `schemaVersion`: kotlin.UInt, 
    /**
     * Backup file size in bytes.
     */
    var `fileSizeBytes`: kotlin.ULong
) {
    
    /**
     * A `fileSizeBytes` above Long.MAX_VALUE turns negative through toLong(), so keep ULong
     * arithmetic.
     */
    companion object
}
