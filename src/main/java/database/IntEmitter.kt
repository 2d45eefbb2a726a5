/*
 * Writes the given Int into a MutablePreferences under the repository's int value key.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class IntEmitter(private val value: Int) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.intValueKey()] = value
        }
    }
