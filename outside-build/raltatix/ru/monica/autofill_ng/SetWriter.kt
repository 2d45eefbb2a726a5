package raltatix.ru.monica.autofill_ng

import A2.a_2

class SetWriter(private val value: Set<String>) {
    suspend fun runOn(editor: a_2) {
        // The set is passed as given, so an empty set is passed on too.
        editor.i(AutofillPreferences.setKey(), this.value)
    }
}
