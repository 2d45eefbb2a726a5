/*
 * Shows a horizontally scrolling row of filter chips for choosing one template name. The first
 * chip stands for selectedName, and the rest follow templates in list order, each with a
 * CountryIconContent icon built from the four field values. Every chip compares
 * getCurrentTemplate(selectedState) with its own name to decide whether it looks selected. A click
 * writes that chip's name back through setSelectedTemplate.
 */
package app.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TemplateListItem(
    private val selectedName: String,
    private val templates: List<String>,
    private val selectedState: MutableState<String>,
    private val firstField: String,
    private val secondField: String,
    private val thirdField: String,
    private val fourthField: String
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        with(scope) {
            // rememberScrollState keeps the scroll offset across recompositions of this item,
            // which matters because the row can be wider than the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With an empty templates list only this chip is shown; if templates also contains
                // selectedName, both chips appear selected at once.
                val selectedLambda = { setSelectedTemplate(selectedState, selectedName) }
                FilterChip(
                    selected = getCurrentTemplate(selectedState) == selectedName,
                    onClick = selectedLambda,
                    label = { FirstChipLabel(selectedName).renderLabel() }
                )
                templates.forEach { template ->
                    val lambda = { setSelectedTemplate(selectedState, template) }
                    val content: @Composable () -> Unit = { TemplateChipLabel(template).renderLabel() }
                    // The icon gets the chip's template as name, plus firstField to fourthField as
                    // field1 to field4.
                    val countryContent: @Composable () -> Unit = {
                        CountryIconContent(
                            name = template,
                            field1 = firstField,
                            field2 = secondField,
                            field3 = thirdField,
                            field4 = fourthField
                        ).renderIcon()
                    }
                    FilterChip(
                        selected = getCurrentTemplate(selectedState) == template,
                        onClick = lambda,
                        label = content,
                        leadingIcon = countryContent
                    )
                }
            }
        }
    }
}
