/*
 * Declares one preferences DataStore named "generator_preferences" through the delegate, and
 * exposes it by a function so callers share that instance.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.generatorPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "generator_preferences"
)

/**
 * 生成器配置 DataStore 单例
 */
fun Context.generatorPreferencesStore(): DataStore<Preferences> = generatorPreferencesDataStore
