/*
 * Sets intKey() to the held Int in the MutablePreferences given to runOn.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class IntWriter(private val value: Int) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.intKey(), this.value)
    }
}
