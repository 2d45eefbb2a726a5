/*
 * Shows a full-width card explaining permissions. The card holds a security icon, a title, a
 * message and a close button. The close button only calls onDismiss; the card has no visibility
 * state of its own, so the caller must stop composing it for it to disappear. All text comes from
 * string resources looked up through ResourceIds.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

@Composable
fun PermissionInfoCard(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width and outer margins are chained after it.
    // This keeps 16dp side and 8dp top/bottom spacing whatever the caller passes.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so screen readers skip it and rely on the title
            // text.
            Icon(
                imageVector = Icons.Default.Security,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            
            Spacer(modifier = Modifier.width(12.dp))
            
            // Weight 1 gives the text column whatever width remains after the fixed parts. Those
            // parts are the 24dp icon, 12dp and 8dp spacers and the 24dp button, 68dp in all
            // inside the 16dp padding. Long text therefore wraps instead of pushing the close
            // button out.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Title and message both use the primary color and differ only in typography,
                // separated by a 4dp gap.
                Text(
                    text = stringResource(ResourceIds.permission_info_title),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                
                Spacer(modifier = Modifier.height(4.dp))
                
                Text(
                    text = stringResource(ResourceIds.permission_info_message),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            
            Spacer(modifier = Modifier.width(8.dp))
            
            // Dismiss button
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}
