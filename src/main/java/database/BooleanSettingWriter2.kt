/*
 * Editing step that stores the given Boolean under boolSettingKey2, replacing any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class BooleanSettingWriter2(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.boolSettingKey2()] = value
    }
}
