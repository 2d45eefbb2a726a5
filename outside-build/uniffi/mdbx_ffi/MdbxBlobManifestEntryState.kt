/*
 * Enumerates the three states a manifest entry's blob can report.
 */
package uniffi.mdbx_ffi

enum class MdbxBlobManifestEntryState {
    
    AVAILABLE,
    SOURCE_MISSING,
    SOURCE_SIZE_INVALID;
    companion object
}
