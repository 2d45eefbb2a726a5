package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class NullableLongWriter(private val value: Long?) {
    suspend fun runOn(editor: MutablePreferences) {
        // A null value removes timeoutKey instead of setting it.
        value?.let { set ->
            editor.set(AutofillPreferences.timeoutKey(), set)
            return
        }
        editor.remove(AutofillPreferences.timeoutKey())
    }
}
