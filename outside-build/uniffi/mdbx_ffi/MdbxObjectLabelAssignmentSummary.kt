/*
 * Carries the assignment record's fields plus a head commit ID and updatedAt text; every field is
 * non-null.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelAssignmentSummary (
    var `assignmentId`: kotlin.String
    , var `objectId`: kotlin.String
    , var `labelId`: kotlin.String
    , var `headCommitId`: kotlin.String
    , var `deleted`: kotlin.Boolean
    , var `updatedAt`: kotlin.String
) {
    companion object
}
