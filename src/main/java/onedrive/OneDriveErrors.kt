package onedrive

/**
 * The text a failed OneDrive call shows: the fallback, followed by the failure's own message when
 * it has one.
 */
fun oneDriveErrorMessage(error: Throwable, fallback: String): String =
    error.message?.takeIf { it.isNotBlank() }?.let { "$fallback: $it" } ?: fallback
