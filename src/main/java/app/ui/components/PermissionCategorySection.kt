/*
 * Provides the pieces of a permissions screen: a titled card listing one category's permissions
 * with their status, a card of counts, and a help dialog. Each status is turned into a string
 * through statusLabel. Taps on a permission go back to the caller through onPermissionClick. None
 * of these composables holds state of its own.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.PermissionInfo
import raltatix.ru.monica.data.model.PermissionStats
import raltatix.ru.monica.data.model.PermissionStatus

/** One kind of permission: its title, then a row per permission with its status. */
@Composable
fun PermissionCategorySection(category: Int, permissions: List<PermissionInfo>, onPermissionClick: (PermissionInfo) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // category is a string resource id, resolved here to the section title.
        Text(stringResource(category), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
        Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // Draws one clickable row per permission, in the order given. An empty list leaves an
            // empty card under the title.
            permissions.forEach { permission ->
                ListItem(
                    headlineContent = { Text(permission.name) },
                    supportingContent = { Text(stringResource(statusLabel(permission.status))) },
                    modifier = Modifier.clickable { onPermissionClick(permission) },
                )
            }
        }
    }
}

/**
 * The when is exhaustive over the three statuses. A new PermissionStatus value won't compile here
 * until it has a label.
 */
private fun statusLabel(status: PermissionStatus) = when (status) {
    PermissionStatus.GRANTED -> R.string.permission_status_granted
    PermissionStatus.DENIED -> R.string.permission_status_denied
    PermissionStatus.UNAVAILABLE -> R.string.permission_status_unavailable
}

/**
 * Fills the permission_stats string with the granted, denied and unavailable counts, in that
 * order. The resource's placeholders must follow the same order.
 */
@Composable
fun showPermissionStatsCard(stats: PermissionStats) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            stringResource(R.string.permission_stats, stats.granted, stats.denied, stats.unavailable),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun PermissionHelpDialog(onDismiss: () -> Unit) {
    // Dismissing the dialog and pressing its confirm button both call onDismiss; the dialog has no
    // other outcome.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = PermissionHelpDialogSingletons.`lambda-1`) },
        title = PermissionHelpDialogSingletons.`lambda-2`,
        text = PermissionHelpDialogSingletons.`lambda-3`,
    )
}
