package raltatix.ru.monica.autofill_ng

import A2.a_2
import preset.PresetFieldType

class EnumWriter(private val value: PresetFieldType) {
    suspend fun runOn(editor: a_2) {
        // Passes the constant's name, so renaming a PresetFieldType constant changes what is
        // passed.
        editor.i(AutofillPreferences.enumKey(), this.value.name)
    }
}
