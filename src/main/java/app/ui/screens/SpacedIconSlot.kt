package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacedIconSlot {
    @Composable
    fun renderContent() {
        // The modifier chain pads by 6, then sizes to 16. Tint is onSecondaryContainer and the
        // description is null.
        Icon(Icons.Default.Key, null, Modifier.padding(6.dp).size(16.dp), tint = MaterialTheme.colorScheme.onSecondaryContainer)
    }
}
