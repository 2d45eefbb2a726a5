/*
 * Exposes the trash settings to the screen as a StateFlow and permanently deletes expired trashed
 * password entries, once when the view model is created and again after each settings change.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.PasswordDatabase

/** The trash screen's state; MainActivity holds one for the whole graph. */
class TrashViewModel(application: Application) : AndroidViewModel(application) {

    private val passwordDao = PasswordDatabase.getDatabase(application).passwordEntryDao()

    /**
     * Eagerly starts collecting at once, but the value is TrashSettings() until the DataStore's
     * first read arrives.
     */
    val settings: StateFlow<TrashSettings> = application.trashSettingsFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, TrashSettings())

    init {
        viewModelScope.launch { emptyExpired() }
    }

    fun updateSettings(enabled: Boolean, autoDeleteDays: Int) {
        viewModelScope.launch {
            // The save finishes before the purge, so the purge reads the new day count.
            getApplication<Application>().saveTrashSettings(TrashSettings(enabled, autoDeleteDays))
            emptyExpired()
        }
    }

    /** Removes for good the entries that have stayed in the trash longer than the kept days. */
    private suspend fun emptyExpired() {
        // Reads the DataStore directly, because the settings StateFlow may still hold its initial
        // defaults right after creation.
        val current = getApplication<Application>().trashSettingsFlow().first()
        // With the trash turned off, nothing is purged, whatever the day count.
        if (!current.enabled) return
        // For 30 days the cutoff is now minus 2,592,000,000 ms, and for 0 days it is now. The Int
        // days are multiplied by a Long, so the product does not overflow Int.
        val cutoff = System.currentTimeMillis() - current.autoDeleteDays * 86_400_000L
        // A trashed entry with no deletedAt counts as deleted at time 0, so it is removed at any
        // cutoff.
        passwordDao.getAllDeleted()
            .filter { (it.deletedAt?.time ?: 0L) <= cutoff }
            .forEach { passwordDao.permanentlyDeleteById(it.id) }
    }
}
