package raltatix.ru.monica.autofill_ng

import A2.a_2

class NullableLongWriter(private val value: Long?) {
    suspend fun runOn(editor: a_2) {
        // A null value goes to editor.h instead of editor.i, under timeoutKey.
        value?.let { set ->
            editor.i(AutofillPreferences.timeoutKey(), set)
            return
        }
        editor.h(AutofillPreferences.timeoutKey())
    }
}
