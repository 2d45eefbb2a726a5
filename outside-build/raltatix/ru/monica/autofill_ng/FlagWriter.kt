package raltatix.ru.monica.autofill_ng

import A2.a_2

/**
 * The value is fixed at construction, so each runOn call passes the same one.
 */
class FlagWriter(private val value: Boolean) {
    suspend fun runOn(editor: a_2) {
        editor.i(AutofillPreferences.flagKey(), this.value)
    }
}
