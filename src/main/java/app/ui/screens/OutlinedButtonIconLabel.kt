/*
 * Lays out a close icon, an 8dp gap and a resource-backed label one after another as row content
 * for a button.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Close

@Composable
private fun RowScope.OutlinedButtonIconLabel() {
    Icon(imageVector = Icons.Default.Close, contentDescription = null)
    // Only width is set, since the row decides height; the gap keeps icon and text from touching.
    Spacer(modifier = Modifier.width(8.dp))
    Text(stringResource(ResourceIds.outlinedButtonLabel))
}
