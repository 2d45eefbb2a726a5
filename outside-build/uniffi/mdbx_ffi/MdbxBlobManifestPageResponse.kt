/*
 * Holds one page of a namespace's blob manifest, with a required checkpoint, its entries and an
 * optional next cursor.
 */
package uniffi.mdbx_ffi

data class MdbxBlobManifestPageResponse (
    var `namespaceId`: kotlin.String, 
    var `checkpoint`: kotlin.String, 
    var `items`: List<MdbxBlobManifestEntry>, 
    var `nextCursor`: kotlin.String?) {
    
    companion object
}
