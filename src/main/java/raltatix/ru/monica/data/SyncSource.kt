package raltatix.ru.monica.data

import java.io.File

/**
 * Where a vault's contents come from: only this device, or a remote copy it syncs with.
 */
enum class SyncSource {
    LOCAL,
    REMOTE_SYNC
}

/** The vault keeps a local working copy to sync. */
fun isEnabled(row: LocalMdbxDatabase): Boolean = row.isOfflineAvailable

fun hasSource(row: LocalMdbxDatabase, source: SyncSource): Boolean = when (source) {
    SyncSource.LOCAL -> row.sourceId == null
    SyncSource.REMOTE_SYNC -> row.sourceId != null
}

fun isValid(row: LocalMdbxDatabase): Boolean = row.workingCopyPath?.let { File(it).isFile } == true
