/*
 * Keeps one Preferences DataStore file, password_quick_access, through the delegate and exposes it
 * publicly.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.passwordQuickAccessDataStore: DataStore<Preferences> by preferencesDataStore(name = "password_quick_access")

/**
 * Returns the same delegated instance, so callers share one store.
 */
val Context.passwordQuickAccessDataStore2: DataStore<Preferences>
    get() = passwordQuickAccessDataStore
