package raltatix.ru.monica.autofill_ng

import A2.a_2

class EnabledWriter(private val value: Boolean) {
    /**
     * The value is fixed at construction, so repeated runOn calls pass the same one.
     */
    suspend fun runOn(editor: a_2) {
        editor.i(AutofillPreferences.enabledKey(), this.value)
    }
}
