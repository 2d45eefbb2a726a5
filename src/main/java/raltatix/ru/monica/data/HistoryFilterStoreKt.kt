/*
 * Exposes the Preferences DataStore kept in the file named history_filter, reached through a
 * public getter that delegates to a private reader.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates one shared instance per process for this file name, so every caller gets
 * the same store.
 */
private val Context.historyFilterDataStore by preferencesDataStore(name = "history_filter")

fun getHistoryFilterDataStore2(context: Context): DataStore<Preferences> {
    return readHistoryFilterDataStore(context)
}

private fun readHistoryFilterDataStore(context: Context): DataStore<Preferences> {
    return context.historyFilterDataStore
}
