package raltatix.ru.monica.autofill_ng

import A2.a_2

/**
 * The value is fixed at construction, so repeated runOn calls pass the same one.
 */
class HintWriter(private val value: Boolean) {
    suspend fun runOn(editor: a_2) {
        editor.i(AutofillPreferences.hintKey(), this.value)
    }
}
