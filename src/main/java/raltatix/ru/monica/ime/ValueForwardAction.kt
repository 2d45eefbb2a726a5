/*
 * Wraps a string callback and an option as a no-argument function that, when invoked, passes
 * option.scope to the callback.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeDatabaseOption

private class ValueForwardAction(
    private val callback: (String) -> Unit,
    private val option: MonicaImeDatabaseOption
) : () -> Unit {
    fun forwardValue() {
        callback(option.scope)
    }

    override fun invoke() {
        forwardValue()
    }
}
