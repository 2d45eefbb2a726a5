/*
 * Writes its PresetFieldType constant's name as a String under enumKey(), so renaming the constant
 * changes the written text.
 */
package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences
import matching.DomainMatchStrategy as PresetFieldType

class EnumWriter(private val value: PresetFieldType) {
    suspend fun runOn(editor: MutablePreferences) {
        editor.set(AutofillPreferences.enumKey(), this.value.name)
    }
}
