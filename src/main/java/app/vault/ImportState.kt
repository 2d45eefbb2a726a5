package app.vault

/**
 * Counts of one merge of an incoming vault copy: objects taken over, objects where the local
 * version stayed, conflicts recorded, and incoming deletions of objects this copy never had.
 */
data class ImportState(
    val applied: Int,
    val kept: Int,
    val conflicts: Int,
    val skipped: Int
)
