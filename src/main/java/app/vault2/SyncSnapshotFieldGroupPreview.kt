package app.vault2

/**
 * A titled group of preview fields that are shown together.
 */
data class MiveraSyncSnapshotFieldGroupPreview(
    val title: String,
    val fields: List<MiveraSyncSnapshotFieldPreview>,
)
