/*
 * Editing step that saves entity types under one preferences key as comma-joined names.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.SecureItemType

class EntityTypeNamesWriter(
    private val values: List<SecureItemType>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        // Names come from the sanitized list, not from the raw constructor input.
        val normalizedValues = SecureItemType.sanitize(values)
        editor[CategoryPreferencesRepository.entityTypeNamesKey()] =
            normalizedValues.joinToString(",") { it.name }
    }
}
