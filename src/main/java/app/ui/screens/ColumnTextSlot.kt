package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object ColumnTextSlot {
    @Composable
    fun renderContent() {
        // Emits the column node that holds the title and body texts
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(stringResource(ResourceIds.columnTitle), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
            // Body text takes its color from onSurfaceVariant and its style from bodySmall; the
            // title leaves color unset.
            Text(
                stringResource(ResourceIds.columnBody),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
