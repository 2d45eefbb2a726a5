/*
 * Holds one page of label assignment summaries, plus a nullable cursor string.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelAssignmentSummaryPage (
    var `items`: List<MdbxObjectLabelAssignmentSummary>, 
    var `nextCursor`: kotlin.String?
) {
    companion object
}
