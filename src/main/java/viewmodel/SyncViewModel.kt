package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import outcome.SyncOutcome
import raltatix.ru.monica.data.MdbxDatabaseDao
import raltatix.ru.monica.workers.MdbxAutoSyncWorker
import sync.SyncEngine

/**
 * Runs vault syncs and keeps the last outcome. Unless suppressAutoRefresh is set, it asks on
 * creation for a pull of every vault whose pull is due.
 */
class SyncViewModel(
    application: Application,
    private val localMdbxDao: MdbxDatabaseDao,
    private val syncEngine: SyncEngine,
    suppressAutoRefresh: Boolean = false,
) : AndroidViewModel(application) {
    private val lastOutcomeState = MutableStateFlow<SyncOutcome?>(null)
    val lastOutcome: StateFlow<SyncOutcome?> = lastOutcomeState

    init {
        if (!suppressAutoRefresh) {
            viewModelScope.launch {
                localMdbxDao.getAllMdbxDatabases().forEach {
                    MdbxAutoSyncWorker.startSync(getApplication(), it.id, forcePull = true)
                }
            }
        }
    }

    suspend fun syncNow(databaseId: Long): SyncOutcome =
        syncEngine.sync(databaseId).also { lastOutcomeState.value = it }
}
