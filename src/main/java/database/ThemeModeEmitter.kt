/*
 * Stores the ThemeMode under the repository's theme mode key as the enum constant's name.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.ThemeMode

internal class ThemeModeEmitter(private val mode: ThemeMode) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.themeModeKey()] = mode.name
        }
    }
