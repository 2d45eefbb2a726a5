/*
 * Renders a read-only picker for local Mdbx databases in an exposed dropdown menu box, built the
 * same way as the KeePass picker. MdbxDropdown shows the chosen name in an anchored field and
 * opens the menu from the shared expanded state. MdbxMenuSection lists a none row and then one row
 * per database. Every pick writes selectedDatabaseId and closes the menu through
 * setLocalPanelOpen.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.LocalMdbxDatabase

class MdbxDropdown(
    private val selectedDatabaseId: MutableState<Long?>,
    private val databaseNames: Map<Long, String>,
    private val expanded: MutableState<Boolean>,
    private val databases: State<List<LocalMdbxDatabase>>
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.renderMdbxDropdown() {
        val selectedId = getMdbxId(selectedDatabaseId)
        // A null id and an id missing from databaseNames both show the notSelected string; for
        // example, id 3 with names {3: Home} shows Home.
        val selectedName = selectedId?.let { databaseNames[it] } ?: stringResource(ResourceIds.notSelected)

        // onValueChange is empty and readOnly is set, so menu rows are the only way to change the
        // shown value.
        OutlinedTextField(
            value = selectedName,
            onValueChange = {},
            readOnly = true,
            label = ComposableSingletons.mdbxLabel(),
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            trailingIcon = { SelectedTextContent(expanded).renderSelectedText() },
            singleLine = true
        )

        // Opened and dismissed through the same expanded state that the trailing arrow reads, so
        // the arrow and the menu stay in step.
        ExposedDropdownMenu(
            expanded = isLocalPanelOpen(expanded),
            onDismissRequest = { setLocalPanelOpen(expanded, false) }
        ) {
            MdbxMenuSection(selectedDatabaseId, expanded, databases).renderMdbxMenu(this)
        }
    }

    // Dropdown arrow that follows the menu's expanded state.
    class SelectedTextContent(private val expanded: MutableState<Boolean>) {
        @Composable
        fun renderSelectedText() {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = isLocalPanelOpen(expanded))
        }
    }

    class MdbxMenuSection(
        private val selectedDatabaseId: MutableState<Long?>,
        private val expanded: MutableState<Boolean>,
        private val databases: State<List<LocalMdbxDatabase>>
    ) {
        @Composable
        fun renderMdbxMenu(receiver: ColumnScope) {
            DropdownMenuItem(
                text = ComposableSingletons.mdbxNoneText(),
                onClick = {
                    setMdbxId(selectedDatabaseId, null)
                    setLocalPanelOpen(expanded, false)
                }
            )
            // Adds one row per database in the state's list order, and each row writes its own id;
            // with no databases, only the none row appears.
            getMdbxDatabases(databases).forEach { db: LocalMdbxDatabase ->
                DropdownMenuItem(
                    text = { MdbxNameContent(db).renderDatabaseName() },
                    onClick = {
                        setMdbxId(selectedDatabaseId, db.id)
                        setLocalPanelOpen(expanded, false)
                    }
                )
            }
        }

        /**
         * Shows the database's own name field, not the databaseNames map that the anchor field
         * uses.
         */
        class MdbxNameContent(private val database: LocalMdbxDatabase) {
            @Composable
            fun renderDatabaseName() {
                Text(text = database.name)
            }
        }
    }
}
