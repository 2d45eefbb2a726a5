/*
 * Editing step that stores the given algorithm's name as a string under enumNameAltKey.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.Algorithm

class EnumNameWriterAlt(
    private val value: Algorithm,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.enumNameAltKey()] = value.name
    }
}
