/*
 * Editing step that stores the given quick action type's name as a string under nameKey, replacing
 * any earlier value.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.QuickActionType

class NameWriter2(
    private val value: QuickActionType,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.nameKey()] = value.name
    }
}
