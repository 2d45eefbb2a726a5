package raltatix.ru.monica.data

/**
 * A database opened from a remote source: its sourceId names the keepass_remote_sources row it is
 * synced with, as the sync code beside it reads it.
 */
fun LocalKeePassDatabase.isRemoteSync(): Boolean = sourceId != null
