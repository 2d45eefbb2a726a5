package app.ui.screens

import A1.FontWeight
import n0.MaterialTheme
import n0.Text
import s0.Composable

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
            fontWeight = FontWeight.e(),
            style = MaterialTheme.typography.A()
        )
    }
}
