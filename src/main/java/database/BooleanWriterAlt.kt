/*
 * Editing step that writes the given Boolean under booleanAltKey, overwriting any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class BooleanWriterAlt(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.booleanAltKey()] = value
    }
}
