/*
 * Shows a read-only Material3 OutlinedTextField, imported under an alias, anchored to an exposed
 * dropdown menu for choosing a TOTP binding target by id. drawPickerBox runs inside an
 * ExposedDropdownMenuBox content scope. It builds menu items from the options pairs and writes the
 * chosen id, or null, to selectedId before collapsing the menu.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.OutlinedTextField as OutlinedTextFieldContent
import app.monica.content.ResourceIds

/**
 * Read-only dropdown field for choosing the entry a TOTP item is bound to.
 *
 * Holds the chosen id, the id-to-label map used for the field text, the expanded state of
 * the menu and the state holding the menu options.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TotpBindingPickerField(
    private val selectedId: MutableState<Long?>,
    private val labels: Map<Long, String>,
    private val expanded: MutableState<Boolean>,
    private val options: State<List<Pair<Long, String>>>,
) {
    @Composable
    fun drawPickerBox(scope: ExposedDropdownMenuBoxScope) {
        // The field text is looked up in labels, not in options. So an id that is in options but
        // missing from labels shows the notSelected text once chosen.
        val text = selectedId.value?.let { labels[it] } ?: stringResource(ResourceIds.notSelected)
        val modifier = with(scope) { Modifier.menuAnchor() }
            .fillMaxWidth()

        val onValueChange: (String) -> Unit = { noOp(it) }

        OutlinedTextFieldContent(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = true,
            label = { Text(stringResource(ResourceIds.bindingTarget)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
        )

        // Dismissing only collapses the menu and leaves selectedId unchanged.
        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { dismissMenu() },
        ) {
            // The null entry uses the same notSelected string that the empty field shows.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds.notSelected)) },
                onClick = {
                    selectedId.value = null
                    expanded.value = false
                },
            )
            // Each Pair is destructured into id and label. Two options with the same label stay
            // distinct because selection stores the id.
            options.value.forEach { (id, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        selectedId.value = id
                        expanded.value = false
                    },
                )
            }
        }
    }

    private fun noOp(value: String) {
        // Read-only display; the selection is changed through the dropdown menu items.
    }

    private fun dismissMenu() {
        expanded.value = false
    }
}
