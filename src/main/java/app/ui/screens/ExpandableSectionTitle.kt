package app.ui.screens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shows the title exactly as passed, with no localization or trimming.
 */
private class ExpandableSectionTitle(
    private val title: String
) {
    @Composable
    fun Content() {
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
