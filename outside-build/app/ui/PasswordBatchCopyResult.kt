/*
 * Holds the counts and ID lists from copying a batch of password entries.
 */
package app.ui

data class PasswordBatchCopyResult(
    val successCount: Int,
    val failedCount: Int,
    val copiedEntryIds: List<Long>,
    val idPairs: List<MiveraCipherIdPairEntity>
)
