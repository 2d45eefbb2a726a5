package app.vault

/**
 * How a conflict between the local and an incoming version of one object is settled: keep the
 * local version, take the incoming one, or merge them field by field.
 */
enum class ConflictResolution {
    KEEP_LOCAL,
    KEEP_REMOTE,
    MERGE
}
