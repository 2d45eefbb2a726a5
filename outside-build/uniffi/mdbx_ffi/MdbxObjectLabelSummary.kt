/*
 * Describes a label without its payload text: ids, name, schema version, head commit id, deleted
 * flag and update time as a string.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelSummary (
    var `labelId`: kotlin.String, 
    var `collectionId`: kotlin.String, 
    var `name`: kotlin.String, 
    var `payloadSchemaVersion`: kotlin.UInt, 
    var `headCommitId`: kotlin.String, 
    var `deleted`: kotlin.Boolean, 
    var `updatedAt`: kotlin.String
) {
    companion object
}
