package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Headline slot content of a radio option row.
 */
internal class RadioOptionLabel(
    private val label: String,
) {
    @Composable
    fun labelContent() {
        // Shows the label text as given, with no styling of its own.
        Text(label)
    }
}
