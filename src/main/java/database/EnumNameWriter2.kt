/*
 * Editing step that stores the given scan mode's name as a string under enumNameKey, replacing any
 * earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.ScanMode

class EnumNameWriter2(
    private val value: ScanMode,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.enumNameKey()] = value.name
    }
}
