package raltatix.ru.monica.autofill_ng

import A2.a_2

class IntWriter(private val value: Int) {
    suspend fun runOn(editor: a_2) {
        // Any Int is passed unchanged, including zero and negative values.
        editor.i(AutofillPreferences.intKey(), this.value)
    }
}
