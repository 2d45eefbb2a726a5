package app.vault2

/**
 * One named preview field. Hidden defaults to false when it is omitted.
 */
data class MiveraSyncSnapshotFieldPreview(
    val name: String,
    val value: String,
    val hidden: Boolean = false,
)
