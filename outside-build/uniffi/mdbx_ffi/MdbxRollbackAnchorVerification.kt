package uniffi.mdbx_ffi

/**
 * Compares an anchored commit-inventory snapshot with live state.
 */
data class MdbxRollbackAnchorVerification (
    var `advanced`: kotlin.Boolean, 
    var `anchoredCommitInventorySeq`: kotlin.ULong, 
    var `currentCommitInventorySeq`: kotlin.ULong, 
    var `anchoredSyncDeltaBatchSeq`: kotlin.ULong?, 
    var `currentSyncDeltaBatchSeq`: kotlin.ULong?
) {
    /**
     * Empty so extensions can be declared on the companion and called through the type name.
     */
    companion object
}
