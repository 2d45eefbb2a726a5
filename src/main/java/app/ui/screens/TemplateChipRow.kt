/*
 * Renders one FilterChip per title inside a flow row. A chip appears selected when its title
 * equals titleState.value, and tapping a chip writes its title into that state. If titles repeat,
 * all chips with that title appear selected together.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun FlowRowScope.TemplateChipRow(titles: List<String>, titleState: MutableState<String>, secondLabel: String, thirdLabel: String, fourthLabel: String) {
    titles.forEach { title ->
        FilterChip(
            selected = titleState.value == title,
            onClick = { applyTemplate(title, titleState) },
            label = { Text(title) },
            leadingIcon = { TemplateIconSlot(title, secondLabel, thirdLabel, fourthLabel) }
        )
    }
}

private fun applyTemplate(value: String, titleState: MutableState<String>) {
    titleState.value = value
}
