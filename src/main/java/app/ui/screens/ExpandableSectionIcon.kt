package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class ExpandableSectionIcon(
    private val expanded: Boolean
) {
    @Composable
    fun Content() {
        // The icon vector follows the expanded flag. It has no description, so it is decorative
        // only.
        Icon(
            imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
            contentDescription = null
        )
    }
}
