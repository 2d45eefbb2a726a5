/*
 * Stores the IconDisplayMode under its key as the enum constant's name, so renaming a constant
 * changes the stored text.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.IconDisplayMode

internal class IconDisplayModeEmitter(private val mode: IconDisplayMode) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.iconDisplayModeKey()] = mode.name
        }
    }
