/*
 * Mutable record tying an object ID to a label ID, with a deletion flag.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelAssignmentRecord (
    var `assignmentId`: kotlin.String
    , var `objectId`: kotlin.String
    , var `labelId`: kotlin.String
    , var `deleted`: kotlin.Boolean
) {
    companion object
}
