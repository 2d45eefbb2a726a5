package database

data class FileSourceStat(
    val versionToken: String? = null,
    val etag: String? = null,
    val lastModified: Long? = null,
    val size: Long? = null,
    val displayName: String? = null,
    val isDirectory: Boolean = false
)
