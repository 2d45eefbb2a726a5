package app.ui.screens

import androidx.compose.material.icons.filled.Key
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier order matters: the 8dp padding is applied first, then u1_2.q with 16dp. The icon has no
 * description.
 */
internal object IconWithPaddingContent {
    @Composable
    fun Content() { Icon(Icons.Default.Key, null, Modifier.padding(8.dp).size(16.dp), MaterialTheme.colorScheme.onPrimaryContainer) }
}
