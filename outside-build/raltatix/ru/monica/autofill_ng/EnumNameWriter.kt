package raltatix.ru.monica.autofill_ng

import A2.a_2

class EnumNameWriter(private val value: AutofillPreferences.SettingKey) {
    suspend fun runOn(editor: a_2) {
        // Passes the constant's name, so renaming a SettingKey constant changes what is passed.
        editor.i(AutofillPreferences.enumNameKey(), this.value.name)
    }
}
