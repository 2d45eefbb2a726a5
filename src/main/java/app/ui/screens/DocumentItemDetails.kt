/*
 * Shows a bold notes header above the notes text of the item held in the shared state. Because
 * itemState.value is read during composition, the text redraws whenever the item in the state
 * changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.SecureItem

@Composable
internal fun ColumnScope.DocumentItemDetails(
    itemState: MutableState<SecureItem?>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(ResourceIds.notes),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // When the state holds no item, the body renders an empty string instead of failing.
        Text(
            text = itemState.value?.notes ?: "",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
