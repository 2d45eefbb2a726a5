package database

/**
 * A file or folder in a remote listing. `id` is the provider's own reference (WebDAV href,
 * OneDrive item id) and `path` is relative to the account or server root.
 */
data class FileSourceEntry(
    val id: String? = null,
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val versionToken: String? = null,
    val lastModified: Long? = null,
    val size: Long? = null
)
