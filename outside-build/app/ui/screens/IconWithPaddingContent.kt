package app.ui.screens

import L.u1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import k0.a1_2

/**
 * Modifier order matters: the 8dp padding is applied first, then u1_2.q with 16dp. The icon has no
 * description.
 */
internal object IconWithPaddingContent {
    @Composable
    fun Content() { Icon(a1_2.a(Icons.a()), null, u1_2.q(Modifier.padding(8.dp), 16.dp), MaterialTheme.colorScheme.N()) }
}
