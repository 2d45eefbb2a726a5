/*
 * Editing step that saves tiers under fieldKindNamesKey as comma-joined names.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.Tier

class FieldKindNamesWriter(
    private val values: List<Tier>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        // The list is joined as given, in order and with duplicates included.
        editor[CategoryPreferencesRepository.fieldKindNamesKey()] =
            values.joinToString(",") { it.name }
    }
}
