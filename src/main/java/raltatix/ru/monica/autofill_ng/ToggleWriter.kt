/*
 * Sets toggleKey() to the held Boolean in the MutablePreferences given to runOn.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class ToggleWriter(private val value: Boolean) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.toggleKey(), this.value)
    }
}
