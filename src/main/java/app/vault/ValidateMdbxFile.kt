/*
 * Checks a candidate MDBX file before use. It must exist, be a non-empty regular file, pass
 * SQLite's integrity_check and have no missing tables.
 */
package app.vault

import java.io.File

internal suspend fun MdbxVaultService.validateMdbxFile(file: File) {
    require(file.exists()) { "MDBX file does not exist: ${file.absolutePath}" }
    require(file.isFile && file.length() > 0L) { "Selected file is empty or not a regular MDBX file" }
    openDatabase(file, false).use { db ->
        val integrity = db.queryScalar("PRAGMA integrity_check")
        require(integrity == "ok") {
            "MDBX integrity check failed: $integrity"
        }
        val missing = missingTables(db)
        require(missing.isEmpty()) {
            "Unsupported MDBX schema, missing tables: ${missing.joinToString()}"
        }
        // Reached only after the integrity and schema checks have passed.
        ensureMetaTables(db)
    }
}
