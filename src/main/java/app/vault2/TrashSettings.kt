/*
 * Keeps the two trash settings in a preferences DataStore file. The flow reads them and
 * saveTrashSettings writes them, and a key that was never written reads back as the data class
 * default.
 */
package app.vault2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether deleting goes to the trash, and how many days a deleted item stays there (0: removed at the next clean-up). */
data class TrashSettings(val enabled: Boolean = true, val autoDeleteDays: Int = 30)

/**
 * The delegate gives one DataStore per process for the "trash_settings" file, which both functions
 * below share.
 */
private val Context.trashSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "trash_settings")

private val TRASH_ENABLED = booleanPreferencesKey("enabled")
private val TRASH_AUTO_DELETE_DAYS = intPreferencesKey("auto_delete_days")

/**
 * Re-emits on every change; before the first save it yields enabled = true and 30 days.
 */
fun Context.trashSettingsFlow(): Flow<TrashSettings> = trashSettingsDataStore.data.map {
    TrashSettings(it[TRASH_ENABLED] ?: true, it[TRASH_AUTO_DELETE_DAYS] ?: 30)
}

suspend fun Context.saveTrashSettings(settings: TrashSettings) {
    // Both keys are written inside one edit, so a reader never sees one value updated without the
    // other.
    trashSettingsDataStore.edit {
        it[TRASH_ENABLED] = settings.enabled
        it[TRASH_AUTO_DELETE_DAYS] = settings.autoDeleteDays
    }
}
