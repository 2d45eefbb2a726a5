/*
 * Lists one database's folders, indented under its row. A folder is highlighted only when the
 * selection is a Folder filter matching both the database id and the folder id. Clicking a folder
 * reports that Folder filter through onSelect. When showActions is true, each row also gets a
 * DatabaseActionRow as trailing content; the four states are passed on only to it.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.CategoryRecord
import raltatix.ru.monica.data.LocalMdbxDatabase

@Composable
internal fun FolderItemContent(
    folders: List<CategoryRecord>,
    selection: CategoryFilter,
    database: LocalMdbxDatabase,
    onSelect: (CategoryFilter) -> Unit,
    showActions: Boolean,
    expanded: MutableState<String?>,
    selectedFolder: MutableState<Long?>,
    query: MutableState<String?>,
    checked: MutableState<Boolean>,
) {
    Column {
        // Adds an 8 dp gap between the database row and its first folder.
        Spacer(Modifier.height(8.dp))
        folders.forEach { folder ->
            val selected = selection is CategoryFilter.Folder &&
                selection.databaseId == database.id &&
                selection.folderId == folder.id
            // Indents each folder 16 dp from the start edge.
            Box(Modifier.padding(start = 16.dp)) {
                // A blank name falls back to Folder plus the first eight characters of the id. For
                // example, id 1234567890 shows as Folder 12345678.
                categoryItem(
                    label = folder.name.ifBlank { "Folder ${folder.id.take(8)}" },
                    icon = Icons.Default.Folder,
                    selected = selected,
                    onClick = remember(onSelect, database, folder) {
                        { selectFolder(onSelect, database, folder) }
                    },
                    trailing = if (showActions) {
                        { DatabaseActionRow(database, folder, expanded, selectedFolder, query, checked) }
                    } else {
                        // With no trailing content, folder rows show only their label and icon.
                        null
                    },
                )
            }
        }
    }
}

/**
 * Builds the filter from both ids, since folder ids are matched together with their database.
 */
private fun selectFolder(
    onSelect: (CategoryFilter) -> Unit,
    database: LocalMdbxDatabase,
    folder: CategoryRecord,
) {
    onSelect(CategoryFilter.Folder(database.id, folder.id))
}
