package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PaddedIconSlot {
    @Composable
    fun renderContent() {
        // Size is 16 with no description and no tint, unlike SpacedIconSlot, which also pads
        // by 6.
        Icon(Icons.Default.Apps, null, Modifier.size(16.dp))
    }
}
