/*
 * Carries three mutable unsigned 64-bit totals; data class equality compares all three.
 */
package uniffi.mdbx_ffi

data class MdbxVaultContentManifestVerification (
    var tableCount: ULong, 
    var rowCount: ULong, 
    var hashedBytes: ULong
) {
    companion object
}
