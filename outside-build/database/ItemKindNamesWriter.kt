/*
 * Editing step that saves field types under the item-kind key as comma-joined names.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.FieldType

class ItemKindNamesWriter(
    private val values: List<FieldType>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        // Names come from the sanitized list, not from the raw constructor input.
        val normalizedValues = FieldType.sanitize(values)
        editor[CategoryPreferencesRepository.itemKindNamesKey()] =
            normalizedValues.joinToString(",") { it.name }
    }
}
