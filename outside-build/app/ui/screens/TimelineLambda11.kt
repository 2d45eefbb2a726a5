package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.f0_2

internal object TimelineLambda11 {
    @Composable
    fun render() {
        // A null description keeps this icon out of accessibility announcements.
        Icon(
            f0_2.a(Icons.Default),
            null,
        )
    }
}
