package app.ui.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Draws a "none" chip followed by one chip per option, all sharing one chip colour set and one
 * `selected` holder.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class CategoryOptionsRow(
    private val chipColors: SelectableChipColors,
    private val options: List<CategoryOption>,
    private val selected: MutableState<String?>
) {

    @Composable
    fun FlowRowScope.content() {
            val selectedPath = getParentPath(selected)
            // Both a null path and a blank one count as no category.
            val isNoCategory = selectedPath == null || selectedPath.isBlank()
            // The clear action is remembered, so one instance is reused afterwards.
            val onClearClick = remember {
                {
                    setSelectedFolderId(selected, null)
                }
            }
            val lambdas = CategoryDialogSingletons.INSTANCE
            FilterChip(isNoCategory, onClearClick, lambdas.noneChipLabel(), leadingIcon = lambdas.noneChipIcon(), colors = chipColors)

            for (option in options) {
                // getParentPath is called again for each option rather than reusing selectedPath,
                // so every chip reads the current value.
                val isSelected = getParentPath(selected) == option.path
                // The select action is rebuilt when the option changes, so the stored action
                // never points at a stale option.
                val onOptionClick = remember(option) {
                    {
                        setSelectedFolderId(selected, option.path)
                    }
                }
                FilterChip(isSelected, onOptionClick, { CategoryOptionLabel(option).content() },
                    leadingIcon = CategoryDialogSingletons.INSTANCE.optionChipIcon(), colors = chipColors)
            }
    }
}
