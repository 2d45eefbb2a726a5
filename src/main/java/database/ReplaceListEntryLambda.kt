package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.PresetCustomField

internal class ReplaceListEntryLambda(
    private val value: PresetCustomField
) {
    // Replaces the stored entry with the same id; nothing is written if no entry matches.
    suspend fun invokeOnScope(scope: MutablePreferences) {
        // A missing list key reads as an empty list, so nothing matches and nothing is written.
        val current = PresetCustomField
            .parse(scope[listKey()] ?: "[]")
            .toMutableList()
        // Only the first entry with this id is replaced; later duplicates stay as stored.
        val index = current.indexOfFirst { it.id == value.id }
        if (index >= 0) {
            current[index] = value
            scope[listKey()] = PresetCustomField.serialize(current)
        }
    }
}
