/*
 * Writes the given string into a MutablePreferences under the repository's text key.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class TextEmitter(private val value: String) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.textKey()] = value
        }
    }
