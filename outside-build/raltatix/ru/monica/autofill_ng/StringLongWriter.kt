package raltatix.ru.monica.autofill_ng

import A2.a_2

class StringLongWriter(
    private val name: String,
    private val count: Long,
) {
    suspend fun runOn(editor: a_2) {
        // A matching name passes only the count on and leaves resetKey alone.
        if (editor.b(AutofillPreferences.nameKey()) == name) {
            editor.i(AutofillPreferences.countKey(), count)
            return
        }
        // A new name also passes false under resetKey, after name and count.
        editor.i(AutofillPreferences.nameKey(), name)
        editor.i(AutofillPreferences.countKey(), count)
        editor.i(AutofillPreferences.resetKey(), false)
    }
}
