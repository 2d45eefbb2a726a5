package database

data class FileSourceWriteResult(
    val versionToken: String?,
    val etag: String?,
    val lastModified: Long?
)
