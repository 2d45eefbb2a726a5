package app.ui.screens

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
import components.OutlinedTextFieldContent
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * Read-only dropdown field for choosing the local database a TOTP item is bound to.
 *
 * Holds the chosen database id, the id-to-name map used for the field text, the expanded
 * state of the menu and the state holding the available databases.
 */
class LocalDatabaseBindingField(
    private val selectedId: MutableState<Long?>,
    private val labels: Map<Long, String>,
    private val expanded: MutableState<Boolean>,
    private val databases: State<List<LocalMdbxDatabase>>,
) {
    @Composable
    fun drawDropdown(scope: ExposedDropdownMenuBoxScope) {
        // Field text is the name from labels for the chosen id, or the "not selected" string when
        // none is chosen or the id is missing from labels.
        val text = selectedId.value?.let { labels[it] } ?: stringResource(ResourceIds.notSelected)
        val modifier = with(scope) { Modifier.menuAnchor() }
            .fillMaxWidth()

        // Read-only field: typed changes are discarded and selection goes through the menu.
        val onValueChange: (String) -> Unit = { noOp(it) }

        OutlinedTextFieldContent(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = true,
            label = { Text(stringResource(ResourceIds.localDatabase)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
        )

        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { dismissMenu() },
        ) {
            // Choosing "none" sets the id to null rather than removing any database.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.localDatabaseNone)) },
                onClick = { clearSelection() },
            )
            // Items are labelled with database.name, while the field uses labels, so the two texts
            // can differ after a selection.
            for (database in databases.value) {
                DropdownMenuItem(
                    text = { Text(database.name) },
                    onClick = { select(database) },
                )
            }
        }
    }

    private fun noOp(value: String) {
        // Read-only display; the selection is changed through the dropdown menu items.
    }

    /**
     * Dismissing only closes the menu and leaves the selected id unchanged.
     */
    private fun dismissMenu() {
        expanded.value = false
    }

    /**
     * Every menu choice also closes the menu.
     */
    private fun clearSelection() {
        selectedId.value = null
        expanded.value = false
    }

    private fun select(database: LocalMdbxDatabase) {
        selectedId.value = database.id
        expanded.value = false
    }
}
