package app.mdbx

/**
 * A folder of an Mdbx database; parentId is null or "root" for a top-level folder.
 */
data class MdbxFolder(
    val id: String,
    val name: String,
    val parentId: String? = null
)
