/*
 * Keeps the generator settings as a single JSON string under one key in the generator DataStore.
 * Reads decode that string into GeneratorSettings. Writes replace the whole string, so no fields
 * are merged.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class GeneratorPreferencesRepository(private val context: Context) {

    companion object {
        private val preferencesKey = stringPreferencesKey("generator_prefs_json")
    }

    /**
     * ignoreUnknownKeys lets stored JSON with extra keys still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val preferencesFlow = context.generatorPreferencesStore().data
        .map { preferences ->
            val raw = preferences[preferencesKey]
            // A missing key and undecodable JSON both fall back to default GeneratorSettings, so a
            // read never fails on bad stored data.
            if (raw == null) {
                GeneratorSettings()
            } else {
                runCatching { json.decodeFromString(GeneratorSettings.serializer(), raw) }
                    .getOrDefault(GeneratorSettings())
            }
        }

    /**
     * Returns the current value once, because first() stops collecting after the first emission.
     */
    suspend fun readPreferences(): GeneratorSettings = preferencesFlow.first()

    suspend fun updatePreferences(prefs: GeneratorSettings) {
        context.generatorPreferencesStore().edit { preferences ->
            preferences[preferencesKey] = json.encodeToString(GeneratorSettings.serializer(), prefs)
        }
    }
}
