/*
 * Editing step that saves quick filter kinds under enumNamesKey as comma-joined names.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.QuickFilterKind

class EnumNamesWriter(
    private val values: List<QuickFilterKind>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        // The list is joined as given, in order and with duplicates included.
        editor[CategoryPreferencesRepository.enumNamesKey()] =
            values.joinToString(",") { it.name }
    }
}
