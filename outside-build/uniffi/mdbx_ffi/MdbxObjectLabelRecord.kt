/*
 * Holds one label's id, collection id, name, JSON payload text, unsigned payload schema version
 * and a deleted flag.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelRecord (
    var `labelId`: kotlin.String, 
    var `collectionId`: kotlin.String, 
    var `name`: kotlin.String, 
    var `payloadJson`: kotlin.String, 
    var `payloadSchemaVersion`: kotlin.UInt, 
    var `deleted`: kotlin.Boolean
) {
    companion object
}
