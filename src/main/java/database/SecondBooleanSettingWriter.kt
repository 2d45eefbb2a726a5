/*
 * Editing step that writes the given Boolean under secondBoolWriteKey, overwriting any earlier
 * value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

class SecondBooleanSettingWriter(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.secondBoolWriteKey()] = value
    }
}
