/*
 * Holds one page of label summaries, plus a nullable cursor string.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelSummaryPage (
    var `items`: List<MdbxObjectLabelSummary>, 
    var `nextCursor`: kotlin.String?
) {
    companion object
}
