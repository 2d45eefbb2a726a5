/*
 * Describes one manifest item: a blob id, an optional total size and its state.
 */
package uniffi.mdbx_ffi

data class MdbxBlobManifestEntry (
    var `blobId`: kotlin.String, 
    var `totalSize`: kotlin.ULong?, 
    var `state`: MdbxBlobManifestEntryState) {
    
    companion object
}
