package sync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The switch for automatic vault sync; while it is off, queued sync work ends without syncing.
 */
object SyncPreferences {
    val autoSyncEnabled = MutableStateFlow(true)
}
