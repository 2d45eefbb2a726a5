package app.vault

/**
 * A folder of an MDBX vault; the root folder has the id "root".
 */
data class CategoryRecord(
    val id: String,
    val parentId: String?,
    val name: String,
    val pathKey: String,
    val objectClock: Long
)
