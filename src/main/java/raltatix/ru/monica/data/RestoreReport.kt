package raltatix.ru.monica.data

/**
 * What a restore did, per kind: rows written, rows left out because the same item was already
 * there, rows that could not be written (named in failures).
 */
data class RestoreReport(
    val passwordsRestored: Int,
    val secureItemsRestored: Int,
    val passkeysRestored: Int,
    val skipped: Int,
    val failures: List<String>
) {
    val totalRestored: Int get() = passwordsRestored + secureItemsRestored + passkeysRestored
}
