package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

internal class WebDavTitleText(
    private val entry: database.FileSourceEntry,
    private val isSelected: Boolean,
    private val isActive: Boolean,
) {

    @Composable
    fun renderTitle() {
        // Selection overrides the other colours and is the only thing that changes the weight.
        // Directories and the active entry share one colour.
        Text(
            entry.name,
            color = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else if (entry.isDirectory || isActive) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.outlineVariant
            },
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
