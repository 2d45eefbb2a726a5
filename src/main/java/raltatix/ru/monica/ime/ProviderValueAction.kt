/*
 * Captures a database option so that a click reports its scope to onClick.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeDatabaseOption

internal class ProviderValueAction(
    private val onClick: (Any?) -> Unit,
    private val option: MonicaImeDatabaseOption
) : Function0<Unit> {
    override fun invoke() {
        onClick(option.scope)
    }
}
