/*
 * Draws the standard dropdown arrow for a folder section. Whether it looks open or closed comes
 * from expandedState through AutofillPickerScreens.isFolderSectionExpanded.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class FolderDropdownIconContent(
    private val expandedState: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = AutofillPickerScreens.isFolderSectionExpanded(expandedState))
    }
}
