/*
 * Immutable value holding an account id, two names and a folder path; no field has a default, so
 * each must be given.
 */
package database

data class OneDriveBackupConfig(
    val accountId: String,
    val displayName: String,
    val username: String,
    val folderPath: String
)
