/*
 * Writes its Boolean under enabledKey() into the MutablePreferences passed to runOn, replacing any
 * earlier value.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class EnabledWriter(private val value: Boolean) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.enabledKey(), this.value)
    }
}
