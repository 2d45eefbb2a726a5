package raltatix.ru.monica.data

/**
 * A backup that was written: its file name, how many passwords and items it holds, and what went
 * wrong without stopping it (hasIssues when anything did).
 */
data class BackupReport(
    val fileName: String,
    val passwordCount: Int,
    val secureItemCount: Int,
    val issues: List<String> = emptyList()
) {
    val hasIssues: Boolean get() = issues.isNotEmpty()
}
