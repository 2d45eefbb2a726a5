package app.vault

/**
 * A live folder of a local vault, with its name decrypted. pathKey is the chain of folder ids
 * from the root ("/a/b"); objectClock counts the folder's changes.
 */
data class CategoryRecord(
    val id: String,
    val parentId: String?,
    val name: String,
    val pathKey: String,
    val objectClock: Long
)
