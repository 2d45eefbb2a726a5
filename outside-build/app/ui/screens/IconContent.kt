package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.M2_2

/**
 * The description is null, so screen readers announce nothing for this icon.
 */
internal object IconContent {
    @Composable
    fun Content() { Icon(M2_2.a(Icons.a()), null) }
}
