/*
 * Renders one row per custom field, each with a name box, a value box and a delete button, and an
 * add button below the rows. The list is never changed in place. Every edit, removal or addition
 * builds a fresh list and hands it to onFieldsChange. The caller owns the state and must pass the
 * new list back in before the screen changes.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.CustomFieldDraft

/** Edits a list of name/value fields; every change goes out as a new list through onFieldsChange. */
@Composable
fun CustomFieldsEditor(
    fields: List<CustomFieldDraft>,
    onFieldsChange: (List<CustomFieldDraft>) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are tracked only by position. The index captured here is what each callback
        // rewrites or drops in the list the row was drawn from.
        fields.forEachIndexed { index, field ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Copies the list and replaces only the field at index, so every other field
                    // and the order stay as they were. The name box is kept to one line.
                    OutlinedTextField(
                        value = field.title,
                        onValueChange = { onFieldsChange(fields.toMutableList().also { list -> list[index] = field.copy(title = it) }) },
                        label = { Text(stringResource(R.string.custom_field_name)) },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    // Uses the same copy-and-replace as the name box, but on the value. This box
                    // is not limited to one line.
                    OutlinedTextField(
                        value = field.value,
                        onValueChange = { onFieldsChange(fields.toMutableList().also { list -> list[index] = field.copy(value = it) }) },
                        label = ComposableSingletons.lambda10,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Keeps every field except the one at index. With fields [a, b, c] and index 1,
                // the caller gets [a, c].
                IconButton(onClick = { onFieldsChange(fields.filterIndexed { i, _ -> i != index }) }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
                }
            }
        }
        // Appends an empty draft at the end, so the new row always appears last.
        TextButton(onClick = { onFieldsChange(fields + CustomFieldDraft()) }) {
            Icon(Icons.Filled.Add, contentDescription = null)
            Text(stringResource(R.string.custom_field_add))
        }
    }
}
