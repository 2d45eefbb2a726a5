package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import sync.SyncStatus

/** A small icon telling where a synced item stands against the server. */
@Composable
fun SyncStatusIndicator(status: SyncStatus, iconSize: Dp, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val (icon, tint) = when (status) {
        SyncStatus.SYNCED -> Icons.Default.CloudDone to colors.primary
        SyncStatus.PENDING -> Icons.Default.CloudUpload to colors.onSurfaceVariant
        SyncStatus.SYNCING -> Icons.Default.Sync to colors.primary
        SyncStatus.CONFLICT -> Icons.Default.Warning to colors.tertiary
        SyncStatus.FAILED -> Icons.Default.Error to colors.error
    }
    Icon(icon, contentDescription = status.name, tint = tint, modifier = modifier.size(iconSize))
}
