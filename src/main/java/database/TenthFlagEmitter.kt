/*
 * Writes the given Boolean into a MutablePreferences under the repository's tenth flag key.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class TenthFlagEmitter(private val enabled: Boolean) {
        suspend fun runOn(editor: MutablePreferences) {
            editor[CategoryPreferencesRepository.tenthFlagKey()] = enabled
        }
    }
