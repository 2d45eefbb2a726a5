/*
 * Renders the lazy-list row for field[index] and pairs it with two remembered click actions:
 * ApplyTemplateAction applies the template, and ClickTemplateAction stores it in username.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import raltatix.ru.monica.data.CommonAccountTemplate

class TemplateItemRenderer(
    private val field: List<CommonAccountTemplate>,
    private val enText: String,
    private val field1: String,
    private val enName: String,
    private val field2: String,
    private val title: String,
    private val template: MutableState<CommonAccountTemplate?>,
    private val subtitle: MutableState<String>,
    private val label: MutableState<String>,
    private val placeholder: MutableState<String>,
    private val username: MutableState<CommonAccountTemplate?>
) {
    @Composable
    fun LazyItemScope.renderLazyItem(index: Int) {
        val enNameState = field[index]
        // Arguments are positional and shift names: enText fills ApplyTemplateAction's enName, and
        // subtitle, label and placeholder fill its placeholder, username and email. The strings
        // and the item are the keys, so the action is rebuilt only when one of them changes.
        val field1State = remember(enText, field1, enName, field2, title, enNameState) {
            ApplyTemplateAction(enNameState, template, enText, field1, enName, field2, title, subtitle, label, placeholder)
        }
        val field2State = remember(enNameState) {
            ClickTemplateAction(enNameState, username)
        }
        renderCommonAccountTemplateCard(enNameState, enText, field1, enName, field2, title, field1State, field2State)
    }
}
