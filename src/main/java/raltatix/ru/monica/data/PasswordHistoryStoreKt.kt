/*
 * Gives callers access to the Preferences DataStore saved under the name password_history.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per file name, so all access should go through this property.
 */
private val Context.passwordHistoryDataStore: DataStore<Preferences> by preferencesDataStore(name = "password_history")

fun Context.passwordHistoryStore(): DataStore<Preferences> {
    return this.passwordHistoryDataStore
}
