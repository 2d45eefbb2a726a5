/*
 * Draws a read-only folder filter inside an exposed dropdown box. The field shows the current
 * selection, and the menu lists an "any folder" entry, an optional uncategorized entry, and then
 * each folder name. Each choice is passed out through onFolderSelect, and the menu is then closed
 * through the shared expandedState. The method must run inside an ExposedDropdownMenuBoxScope,
 * because menuAnchor and ExposedDropdownMenu come from that scope.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autofill.compose.AutofillPickerComposables
import app.monica.content.ResourceIds
import androidx.compose.material3.TextField

/**
 * Each constructor value is a private val read during rendering, so the label and items reflect
 * what was passed when this instance was built.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class FilterFolderDropdown(
    private val selectedFolder: String?,
    private val colors: TextFieldColors,
    private val expandedState: MutableState<Boolean>,
    private val onFolderSelect: (String?) -> Unit,
    private val showUncategorized: Boolean,
    private val folders: List<String>,
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.renderFolderDropdown() {
        // "__keepass_uncategorized__" is the selection value for entries without a folder
        val folderText = when {
            // A null selection means no filter, so the field shows the localized no-filter text
            // instead of staying empty.
            selectedFolder == null -> stringResource(ResourceIds.noFolderFilter)
            selectedFolder == "__keepass_uncategorized__" -> stringResource(ResourceIds.uncategorizedFolder)
            else -> selectedFolder
        }
        // The field is readOnly and disabled and only displays the label, so onValueChange can be
        // a no-op. menuAnchor places the menu against this field.
        TextField(
            value = folderText,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            leadingIcon = AutofillPickerComposables.instance.folderFieldIcon(),
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = AutofillPickerScreens.isFolderExpanded(expandedState)) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = colors,
        )
        // The menu and the trailing icon read the same expandedState, so the arrow and the menu
        // agree. Dismissing the menu clears the flag.
        ExposedDropdownMenu(
            expanded = AutofillPickerScreens.isFolderExpanded(expandedState),
            onDismissRequest = { AutofillPickerScreens.setFolderExpanded(expandedState, false) },
        ) {
            // Selecting this item sends null, which the label logic above shows as the no-filter
            // text.
            DropdownMenuItem(
                text = AutofillPickerComposables.instance.anyFolderItemText(),
                onClick = {
                    onFolderSelect(null)
                    AutofillPickerScreens.setFolderExpanded(expandedState, false)
                },
            )
            // The uncategorized entry appears only when showUncategorized is true. It sends the
            // same reserved string that the label logic maps back to the uncategorized text.
            if (showUncategorized) {
                DropdownMenuItem(
                    text = AutofillPickerComposables.instance.uncategorizedItemText(),
                    onClick = {
                        onFolderSelect("__keepass_uncategorized__")
                        AutofillPickerScreens.setFolderExpanded(expandedState, false)
                    },
                )
            }
            // One item per folder, in list order. A repeated name gives repeated items that select
            // the same value.
            folders.forEach { folderName ->
                DropdownMenuItem(
                    text = { Text(folderName) },
                    onClick = {
                        onFolderSelect(folderName)
                        AutofillPickerScreens.setFolderExpanded(expandedState, false)
                    },
                )
            }
        }
    }
}
