package app.vault

import raltatix.ru.monica.data.Argon2Preset
import java.io.File

internal suspend fun MdbxVaultService.initializeMdbxVaultMeta(
    file: File,
    flags: CategoryMenuFlags,
    preset: Argon2Preset
) {
    // Fails with IllegalArgumentException before openDatabase is reached when the path is missing.
    require(file.exists()) { "MDBX file does not exist: ${file.absolutePath}" }
    openDatabase(file, true).use { db ->
        db.beginTransaction()
        try {
            applyPragmas(db)
            ensureMetaTables(db)
            ensureSchema(db)
            val now = currentTimestamp()
            // With no WHERE clause this touches every vault_meta row. Only null, empty or the
            // listed placeholder values are replaced, other labels are kept, and updated_at is
            // always refreshed.
            db.execSQL(
                """
                UPDATE vault_meta
                SET release_label = CASE
                        WHEN release_label IS NULL OR release_label = '' OR release_label = 'MDBX-test-compatible'
                        THEN ?
                        ELSE release_label
                    END,
                    capability_flags = CASE
                        WHEN capability_flags IS NULL OR capability_flags = '' OR capability_flags = 'legacy-test-compatible'
                        THEN ?
                        ELSE capability_flags
                    END,
                    updated_at = ?
                """.trimIndent(),
                arrayOf(
                    "MDBX-1.0",
                    "android-official-1.0,sky-portable,tiga-selectable,legacy-test-compatible",
                    now
                )
            )
            // Runs after the UPDATE, so a row seeded here is not rewritten by that UPDATE during
            // this call.
            if (!metaExists(db)) {
                seedVaultMeta(db = db, flags = flags, argon2Preset = preset, now = now)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Skipped when any step above throws, because the exception leaves the block before this
        // point.
        finalizeVaultMeta(db)
    }
}
