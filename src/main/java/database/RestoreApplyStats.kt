/*
 * Counts imported, skipped and failed entries for passwords, secure items and passkeys after a
 * restore, with details only for failed passwords and secure items.
 */
package database

internal data class RestoreApplyStats(
    val passwordImported: Int,
    val passwordSkipped: Int,
    val passwordFailed: Int,
    val secureItemImported: Int,
    val secureItemSkipped: Int,
    val secureItemFailed: Int,
    val passkeyImported: Int,
    val passkeySkipped: Int,
    val passkeyFailed: Int,
    val failedPasswordDetails: List<FailedPasswordDetail>,
    val failedSecureItemDetails: List<FailedSecureItemDetail>
) {
    /**
     * Sums only imported counts, for example 3 + 2 + 1 = 6; skipped and failed are excluded.
     */
    val totalImported: Int
        get() = passwordImported + secureItemImported + passkeyImported
}
