package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.f1_2

/**
 * The description is null, so this icon gives no label to screen readers.
 */
internal object LeadingIconContent {
    @Composable
    fun Content() { Icon(f1_2.a(Icons.a()), null) }
}
