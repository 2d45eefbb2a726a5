package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.E0_2

internal object ComposableLambda27 {
    @Composable
    fun Content() {
        // A null description marks the icon as decorative, so screen readers skip it.
        Icon(
            imageVector = E0_2.a(Icons.Default),
            contentDescription = null
        )
    }
}
