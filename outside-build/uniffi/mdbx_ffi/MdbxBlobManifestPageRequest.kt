/*
 * Asks for one page of a namespace's blob manifest, where the checkpoint and cursor are optional.
 */
package uniffi.mdbx_ffi

data class MdbxBlobManifestPageRequest (
    var `namespaceId`: kotlin.String, 
    var `checkpoint`: kotlin.String?, 
    var `cursor`: kotlin.String?, 
    var `pageSize`: kotlin.UInt) {
    
    companion object
}
