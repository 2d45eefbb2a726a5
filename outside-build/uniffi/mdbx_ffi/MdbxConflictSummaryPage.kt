package uniffi.mdbx_ffi

/**
 * One page of conflict summaries.
 */
data class MdbxConflictSummaryPage (
    var `items`: List<MdbxConflictSummary>, 
    var `nextCursor`: kotlin.String?, 
) {
    /**
     * Empty, but gives extensions a receiver as MdbxConflictSummaryPage.Companion.
     */
    companion object
}
