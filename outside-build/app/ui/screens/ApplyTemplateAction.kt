/*
 * Wraps a call to applyTemplateItem as a () -> Unit, so one object can be remembered and passed on
 * as a click handler.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.CommonAccountTemplate

class ApplyTemplateAction(
    private val enText: CommonAccountTemplate,
    private val template: MutableState<CommonAccountTemplate?>,
    private val enName: String,
    private val field: String,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val placeholder: MutableState<String>,
    private val username: MutableState<String>,
    private val email: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The chosen template enText goes last here, although it is the first constructor
        // argument.
        applyTemplateItem(template, enName, field, title, subtitle, label, placeholder, username, email, enText)
    }
}
