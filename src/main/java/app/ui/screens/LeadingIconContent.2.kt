package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object LeadingIconContent {
    @Composable
    fun content() {
        // Default 24.dp size, with no modifier or tint override.
        Icon(Icons.Default.Storage, null)
    }
}
