/*
 * Renders a read-only KeePass database picker in an exposed dropdown menu box. KeePassDropdown
 * draws the anchored field and the menu. KeePassMenuSection fills the menu, writes the pick into
 * the same selectedDatabaseId state and closes the menu through the shared expanded state, so the
 * field shows the new name on the next recomposition.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.LocalKeePassDatabase

class KeePassDropdown(
    private val selectedDatabaseId: MutableState<Long?>,
    private val databaseNames: Map<Long, String>,
    private val expanded: MutableState<Boolean>,
    private val databases: State<List<LocalKeePassDatabase>>
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.renderDropdown() {
        val selectedId = getKeePassId(selectedDatabaseId)
        // Falls back to the notSelected text both when no id is chosen and when the id has no
        // entry in databaseNames; for example, id 9 with names {7: Work} shows the fallback.
        val selectedName = selectedId?.let { databaseNames[it] } ?: stringResource(ResourceIds.notSelected)

        // The field is read-only and ignores onValueChange, so its value changes only through menu
        // picks; menuAnchor needs this scope to place the menu under the field.
        OutlinedTextField(
            value = selectedName,
            onValueChange = {},
            readOnly = true,
            label = ComposableSingletons.keePassLabel(),
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            trailingIcon = { DatabaseLabel(expanded).drawContent() },
            singleLine = true
        )

        ExposedDropdownMenu(
            expanded = isSearchPanelOpen(expanded),
            onDismissRequest = { setSearchPanelOpen(expanded, false) }
        ) {
            KeePassMenuSection(selectedDatabaseId, expanded, databases).renderMenu(this)
        }
    }

    class KeePassMenuSection(
        private val selectedDatabaseId: MutableState<Long?>,
        private val expanded: MutableState<Boolean>,
        private val databases: State<List<LocalKeePassDatabase>>
    ) {
        @Composable
        fun renderMenu(receiver: ColumnScope) {
            DropdownMenuItem(
                text = ComposableSingletons.keePassNoneText(),
                onClick = {
                    setKeePassId(selectedDatabaseId, null)
                    setSearchPanelOpen(expanded, false)
                }
            )
            // Rows follow the list order of the databases state, and an empty list leaves only the
            // none row.
            getKeePassDatabases(databases).forEach { db: LocalKeePassDatabase ->
                DropdownMenuItem(
                    text = { DatabaseNameText(db).drawContent() },
                    onClick = {
                        setKeePassId(selectedDatabaseId, db.id)
                        setSearchPanelOpen(expanded, false)
                    }
                )
            }
        }
    }
}
