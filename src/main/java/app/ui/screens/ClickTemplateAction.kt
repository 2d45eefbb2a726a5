/*
 * Click handler that stores its template enName into field through setTemplateState when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.CommonAccountTemplate

class ClickTemplateAction(
    private val enName: CommonAccountTemplate,
    private val field: MutableState<CommonAccountTemplate?>
) : () -> Unit {
    override fun invoke() {
        setTemplateState(field, enName)
    }
}
