package database

/**
 * A category name is a path like "Work/Mail"; these read its parts.
 */
object CategoryPaths {
    /** Each segment trimmed and empty ones dropped: " Work / /Mail " becomes "Work/Mail". */
    fun normalize(name: String): String =
        name.split("/").map(String::trim).filter(String::isNotBlank).joinToString("/")

    fun leafName(path: String): String = path.substringAfterLast('/')

    /** Null for a top-level path. */
    fun parentPath(path: String): String? = path.substringBeforeLast('/', "").ifBlank { null }
}
