/*
 * Fills an exposed dropdown box with a read-only folder field and its menu. The caller owns the
 * selected id and the expanded flag as MutableStates, and the menu items write to them directly.
 * Every item click also sets the expanded flag to false. The field never edits text itself and
 * only reflects the current id. It must be called inside an ExposedDropdownMenuBoxScope, because
 * menuAnchor and ExposedDropdownMenu come from that scope.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.mivera.MiveraFolder
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.FolderDropdownContent(
    selectedFolderId: MutableState<String?>,
    folderNames: Map<String, String>,
    isExpanded: MutableState<Boolean>,
    folders: List<MiveraFolder>
) {
    // A null id or an id with no entry in folderNames both fall back to the default label, for
    // example id "f1" absent from the map shows the default label.
    val selectedFolderName = selectedFolderId.value?.let { folderNames[it] }
        ?: stringResource(ResourceIds.defaultFolderLabel)

    // With readOnly set and an empty onValueChange, typing cannot change the text, and menuAnchor
    // ties the menu's position to this field.
    OutlinedTextField(
        value = selectedFolderName,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { Text(stringResource(ResourceIds.folderLabel)) },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value)
        },
        singleLine = true,
    )
    // Dismissing by tapping outside only closes the menu and leaves the current selection
    // unchanged.
    ExposedDropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
    ) {
        // 不选择文件夹
        DropdownMenuItem(
            text = { Text(stringResource(ResourceIds.defaultFolderLabel)) },
            onClick = {
                selectedFolderId.value = null
                isExpanded.value = false
            },
        )
        // Items store miveraFolderId rather than the name; the field text is looked up in
        // folderNames, so an id missing there shows the default label.
        folders.forEach { folder ->
            DropdownMenuItem(
                text = { Text(folder.name) },
                onClick = {
                    selectedFolderId.value = folder.miveraFolderId
                    isExpanded.value = false
                },
            )
        }
    }
}
