package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences

class EnumNameWriter(private val value: AutofillPreferences.ProviderType) {
    suspend fun runOn(editor: MutablePreferences) {
        // Passes the constant's name, so renaming a ProviderType constant changes what is passed.
        editor.set(AutofillPreferences.enumNameKey(), this.value.name)
    }
}
