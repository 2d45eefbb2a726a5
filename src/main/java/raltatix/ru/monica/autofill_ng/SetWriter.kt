/*
 * Sets setKey() to the held String set in the MutablePreferences given to runOn.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class SetWriter(private val value: Set<String>) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.setKey(), this.value)
    }
}
