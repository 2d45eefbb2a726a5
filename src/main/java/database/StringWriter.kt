/*
 * Editing step that writes the given string under stringKey, overwriting any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class StringWriter(
    private val value: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.stringKey()] = value
    }
}
