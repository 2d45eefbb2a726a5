package app.filter.state

/**
 * A filter keyed by a type string, with an optional Long and an optional String that both default
 * to null.
 */
data class VaultV2SavedStorageFilter(
    val type: String,
    val primaryId: Long? = null,
    val secondaryKey: String? = null
)
