/*
 * Shows a localized paragraph with 16dp padding on all sides, in the secondary on-surface colour
 * and bodyMedium style.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object StyledTextContent {
    @Composable
    fun Content() { Text(stringResource(ResourceIds.styledTextLabel), modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
}
