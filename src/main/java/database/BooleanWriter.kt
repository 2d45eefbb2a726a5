/*
 * Editing step that writes the given Boolean under booleanKey, overwriting any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class BooleanWriter(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.booleanKey()] = value
    }
}
