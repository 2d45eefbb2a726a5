/*
 * Editing step that writes the given Boolean under flagKey, overwriting any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class FlagWriter(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.flagKey()] = value
    }
}
