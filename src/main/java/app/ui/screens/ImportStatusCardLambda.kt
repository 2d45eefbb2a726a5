/*
 * Draws the file-picker status row: a tinted icon tile, a title with a one-line hint, and a
 * trailing chevron. Every color, the icon and the title come from one flag, which is whether
 * selectedGroupUri holds a Uri. With a Uri the row uses primary-container styling, and without one
 * it uses surface-variant styling. The hint shows pendingText when it is set and otherwise falls
 * back to the import type's fileHint. Both values are MutableState read during composition, so
 * writing either one elsewhere recomposes the card.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Input
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.ChevronRight

/**
 * Keeps the MutableState holders themselves rather than their current values, so each render reads
 * the latest selection and pending text.
 */
internal class ImportStatusCardLambda(
    private val selectedGroupUri: MutableState<Uri?>,
    private val importType: ImportTypeInfo,
    private val pendingText: MutableState<String?>
) {
    @Composable
    fun RenderCard(scope: ColumnScope) {
        // Only null counts as "no file". Any non-null Uri switches the whole row to the selected
        // look, because the code does not check whether the Uri can be opened.
        val hasFile = selectedGroupUri.value != null
        val containerColor = if (hasFile) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        val iconTint = if (hasFile) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
        val contentColor = if (hasFile) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        // With a file chosen, the hint uses the primary color at 0.8 alpha, so it reads slightly
        // softer than the full-primary title.
        val hintColor = if (hasFile) MaterialTheme.colorScheme.primary.copy(alpha = 0.8f) else
            MaterialTheme.colorScheme.onSurfaceVariant
        val statusIcon = if (hasFile) Icons.Default.Input else Icons.Default.FileOpen
        val titleText = if (hasFile) {
            stringResource(ResourceIds.fileSelected)
        } else {
            stringResource(ResourceIds.selectFile)
        }
        // Any non-null pendingText replaces fileHint. Only a null value falls back to the import
        // type's hint.
        val hintText = pendingText.value ?: importType.fileHint
        val chevronIcon = Icons.Default.ChevronRight
        val chevronTint = if (hasFile) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 48dp tile with a centered 24dp icon leaves 12dp of container color on each side.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = MaterialTheme.shapes.medium,
                color = containerColor
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The description is null, so accessibility services skip this icon, and the
                    // title text carries the state instead.
                    Icon(
                        imageVector = statusIcon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = iconTint
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the 48dp tile, the 16dp
            // spacer and the chevron, which pushes the chevron to the row's end.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    text = titleText,
                    color = contentColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
                // One line with an ellipsis stops a long hint from making the row taller.
                Text(
                    text = hintText,
                    color = hintColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The chevron tint follows the same hasFile switch as the other colors.
            Icon(
                imageVector = chevronIcon,
                contentDescription = null,
                tint = chevronTint
            )
        }
    }
}
