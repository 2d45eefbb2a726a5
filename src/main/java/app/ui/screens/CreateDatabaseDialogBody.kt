/*
 * Builds one settings row with a key icon, a title and description, and a switch that reads and
 * writes the caller's showCreateDialog flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// ---- Dialog: Create database body ----
@Composable
fun CreateDatabaseDialogBody(
    showCreateDialog: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative; the texts beside it carry the
        // meaning.
        Icon(imageVector = Icons.Filled.Key, contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the icon, spacer and switch,
        // which pushes the switch to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(ResourceIds.keyFileTitle))
            Text(
                text = stringResource(ResourceIds.keyFileDescription),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The switch holds no state of its own: toggling writes straight to showCreateDialog, so
        // every reader of that state recomposes.
        Switch(
            checked = showCreateDialog.value,
            onCheckedChange = {showCreateDialog.value = it}
        )
    }
}
