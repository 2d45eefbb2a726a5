package app.ui.screens

import L.FlowRowScope
import n0.FilterChip
import n0.Text
import s0.Composable
import s0.MutableState

@Composable
internal fun FlowRowScope.TemplateChipRow(titles: List<String>, titleState: MutableState<String>, secondLabel: String, thirdLabel: String, fourthLabel: String) {
    titles.forEach { title ->
        FilterChip(
            selected = getTitle(titleState) == title,
            onClick = { applyTemplate(title, titleState) },
            label = { Text(title) },
            leadingIcon = { TemplateIconSlot(title, secondLabel, thirdLabel, fourthLabel) }
        )
    }
}

private fun applyTemplate(value: String, titleState: MutableState<String>) {
    setTitle(titleState, value)
}
