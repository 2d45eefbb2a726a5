/*
 * Asks the user to confirm a move and summarizes an attachment classification as total, primary
 * and orphan counts. Confirm calls onConfirm, while cancel and any dismiss request call onDismiss,
 * so the caller decides whether to move. The only state kept here is whether the optional title
 * list is expanded.
 */
package attachments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import attachments.AttachmentClassifier

@Composable
fun AttachmentAwareMoveDialog(
    classification: AttachmentClassifier.AttachmentClassification,
    attachmentItemTitles: List<String>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Starts collapsed and survives recomposition, but resets when the dialog leaves composition
    // and is shown again.
    var showDetails by remember { mutableStateOf(false) }
    val primary = classification.primaryItems
    val orphan = classification.orphanItems
    // Taken as the classification reports it, not summed from the two lists here.
    val total = classification.totalCount

    // Tapping outside or pressing back goes through onDismissRequest, so it acts the same as the
    // cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(ResourceIds.confirmText))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(ResourceIds.cancelText))
            }
        },
        title = { Text(stringResource(ResourceIds.moveTitle)) },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The arguments go in the order total, primary count, orphan count, and the
                // moveSummary placeholders must follow that order; for example, 3 primary and 2
                // orphan items with a total of 5 pass 5, 3, 2.
                Text(
                    text = stringResource(
                        ResourceIds.moveSummary,
                        total,
                        primary.size,
                        orphan.size
                    ),
                    style = MaterialTheme.typography.titleMedium
                )

                // With no titles, the toggle and the list are left out, so only the summary line
                // shows.
                if (attachmentItemTitles.isNotEmpty()) {
                    TextButton(
                        onClick = { showDetails = !showDetails },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(ResourceIds.showDetails))
                    }

                    // Each tap flips showDetails, which adds the list to composition or removes
                    // it.
                    if (showDetails) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // The 240dp cap makes a long list scroll inside the dialog instead of
                        // stretching it.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 240.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // Titles may repeat, so they are not used as item keys
                            items(attachmentItemTitles) { title ->
                                Text(
                                    text = "\u2022 $title",
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
