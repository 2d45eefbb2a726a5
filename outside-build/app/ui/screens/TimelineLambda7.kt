package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.s2_2

internal object TimelineLambda7 {
    @Composable
    fun render() {
        // A null description marks this icon decorative, so accessibility services skip it.
        Icon(
            s2_2.a(Icons.Default),
            null,
        )
    }
}
