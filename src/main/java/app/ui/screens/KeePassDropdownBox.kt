/*
 * Renders, inside a caller-supplied ExposedDropdownMenuBoxScope, a read-only outlined field and a
 * menu for choosing a KeePass database or none. The field text is derived from two read-only
 * states: the selected id and the database list. Every menu item closes the menu through the
 * shared expandedState, then saves the chosen id through preferences in a coroutine on the given
 * scope. Nothing here changes selectedVaultIdState, so the field only shows a new name once that
 * state changes elsewhere.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.autofill_ng.AutofillPreferences
import raltatix.ru.monica.data.LocalKeePassDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class KeePassDropdownBox(
    private val selectedVaultIdState: State<Long?>,
    private val databasesState: State<List<LocalKeePassDatabase>>,
    private val expandedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences
) {

    @Composable
    operator fun invoke(boxScope: ExposedDropdownMenuBoxScope) {
        renderDropdown(boxScope)
    }

    @Composable
    private fun renderDropdown(boxScope: ExposedDropdownMenuBoxScope) {
        val selectedVaultId = selectedVaultIdState.value
        val databases = databasesState.value

        // Resolves the id to a name by scanning the list. A null id and an id with no matching
        // database both give null, so id 5 against databases with ids 1 and 2 shows the
        // placeholder.
        val vaultName = selectedVaultId?.let { vaultId ->
            databases.find { it.id == vaultId }?.name
        }

        // Falls back to the placeholder when nothing is selected or the selected database is gone
        val displayValue = vaultName ?: stringResource(ResourceIds.notSelected)

        // With readOnly set and an empty onValueChange, typing can never alter the text.
        // menuAnchor ties the menu's position to this field within the box scope.
        OutlinedTextField(
            value = displayValue,
            onValueChange = { },
            modifier = with(boxScope) { Modifier.menuAnchor() }
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
            },
            singleLine = true,
            shape = RoundedCornerShape(14.dp)
        )

        // Tapping outside the menu or pressing back only sets expandedState to false; the stored
        // selection is kept.
        boxScope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false }
        ) {
            // Choosing this entry saves a null id, which clears the chosen database.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.none)) },
                onClick = {
                    expandedState.value = false
                    scope.launch {
                        preferences.setKeePassDatabaseId(null)
                    }
                }
            )

            // The menu closes before the write is launched, so it disappears at once, even if the
            // preference write is slow or fails.
            databasesState.value.forEach { db ->
                DropdownMenuItem(
                    text = { Text(db.name) },
                    onClick = {
                        expandedState.value = false
                        scope.launch {
                            preferences.setKeePassDatabaseId(db.id)
                        }
                    }
                )
            }
        }
    }
}
