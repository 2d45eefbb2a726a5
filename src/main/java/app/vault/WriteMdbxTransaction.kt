/*
 * Runs a caller-supplied writer against an MDBX file inside one transaction, then syncs the
 * vault's local copy.
 */
package app.vault

import android.database.sqlite.SQLiteDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import java.io.File

/** Opens, mutates, commits, closes, then synchronises a transactional MDBX file write. */
internal suspend fun MdbxVaultService.writeMdbxTransaction(
    file: File,
    database: LocalMdbxDatabase,
    writer: (SQLiteDatabase, List<MiveraSyncEntry>, ByteArray) -> Unit,
    entries: List<MiveraSyncEntry>
) {
    openDatabase(file).use { mdbxDb ->
        mdbxDb.beginTransaction()
        try {
            applyPragmas(mdbxDb)
            ensureSchema(mdbxDb)
            // If the writer throws, setTransactionSuccessful is skipped. endTransaction then rolls
            // back every change, and syncLocalCopy is never called.
            writer(mdbxDb, entries, readKey(mdbxDb, database))
            mdbxDb.setTransactionSuccessful()
        } finally {
            mdbxDb.endTransaction()
        }
    }
    syncLocalCopy(database, file)
}
