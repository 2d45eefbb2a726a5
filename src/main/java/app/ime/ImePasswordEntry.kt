/*
 * Holds one credential record for the input method, with its login fields, a one-time code and
 * three nullable database or vault ids.
 */
package app.ime

/**
 * As a data class, equality, hashing and copy cover all twelve constructor fields.
 */
data class ImePasswordEntry(
    val entryId: Long,
    val title: String,
    val username: String,
    val website: String,
    val packageName: String,
    val password: String,
    val favorite: Boolean,
    val sourceLabel: String,
    val totpCode: String,
    val keepassDatabaseId: Long?,
    val mdbxDatabaseId: Long?,
    val miveraVaultId: Long?
) {
    /**
     * Joins every field in declaration order, and a null id prints as "null".
     */
    override fun toString(): String =
        "MonicaImePasswordEntry(id=" + entryId + ", title=" + title + ", username=" + username +
            ", website=" + website + ", packageName=" + packageName + ", password=" + password +
            ", isFavorite=" + favorite + ", sourceLabel=" + sourceLabel + ", totpCode=" + totpCode +
            ", keepassDatabaseId=" + keepassDatabaseId + ", mdbxDatabaseId=" + mdbxDatabaseId +
            ", miveraVaultId=" + miveraVaultId + ")"
}
