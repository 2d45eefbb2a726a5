/*
 * Stores the categories as their enum names joined by commas in list order, e.g. PASSWORDS then
 * NOTES becomes "PASSWORDS,NOTES".
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.ItemCategory

internal class NameListEmitter(private val categories: List<ItemCategory>) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.categoryListKey()] = categories.joinToString(",") { it.name }
        }
    }
