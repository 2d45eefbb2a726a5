/*
 * Writes one optional string into a MutablePreferences under the repository's optional-text key,
 * or removes that key.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class OptionalTextEmitter(private val value: String?) {
        suspend fun runOn(editor: MutablePreferences) {
            // A null or blank value clears the stored entry
            if (value.isNullOrBlank()) {
                editor.remove(CategoryPreferencesRepository.optionalTextKey())
            } else {
                // Reached only with non-blank text, so no blank value is stored.
                editor[CategoryPreferencesRepository.optionalTextKey()] = value
            }
        }
    }
