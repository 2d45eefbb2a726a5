/*
 * Sets flagKey() to the held Boolean in the MutablePreferences given to runOn.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class FlagWriter(private val value: Boolean) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.flagKey(), this.value)
    }
}
