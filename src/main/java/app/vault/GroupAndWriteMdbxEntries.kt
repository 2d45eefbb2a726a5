/*
 * Splits sync entries by their vault id and writes each vault's batch into that vault's local MDBX
 * copy through writeMdbxTransaction, which runs inside withLocalCopyWrite.
 */
package app.vault

import android.database.sqlite.SQLiteDatabase

internal suspend fun MdbxVaultService.groupAndWriteMdbxEntries(
    entries: List<MiveraSyncEntry>,
    writer: (SQLiteDatabase, List<MiveraSyncEntry>, ByteArray) -> Unit
) {
    entries
        .groupBy { vaultIdOf(it) }
        .forEach { (vaultId, grouped) ->
            if (grouped.isEmpty()) return@forEach
            // An unknown vault id or a vault without a resolvable local file throws
            // IllegalStateException. Groups handled earlier have already been committed and
            // synced.
            val database = checkNotNull(mdbxDatabaseDao().getMdbxById(vaultId)) {
                "MDBX vault not found: $vaultId"
            }
            val file = checkNotNull(resolveLocalFile(database)) {
                "MDBX vault has no writable local copy: ${database.name}"
            }
            // Each group gets its own transaction and sync, so a failure in one vault never rolls
            // back another vault's write.
            withLocalCopyWrite(file) {
                writeMdbxTransaction(
                    file = file,
                    database = database,
                    writer = writer,
                    entries = grouped
                )
            }
        }
}
