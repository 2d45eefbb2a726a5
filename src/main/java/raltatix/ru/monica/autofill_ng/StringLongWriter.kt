/*
 * Records a name and count: if nameKey() already holds this name, only countKey() changes;
 * otherwise name and count are written and resetKey() is set to false.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class StringLongWriter(
    private val name: String,
    private val count: Long,
) {
    suspend fun runOn(editor: MutablePreferences) {
        if (editor.get(AutofillPreferences.nameKey()) == name) {
            editor.set(AutofillPreferences.countKey(), count)
            return
        }
        editor.set(AutofillPreferences.nameKey(), name)
        editor.set(AutofillPreferences.countKey(), count)
        editor.set(AutofillPreferences.resetKey(), false)
    }
}
