package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.d2_2

internal object TimelineLambda22 {
    @Composable
    fun render() {
        // Decorative icon: a null description means accessibility services skip it.
        Icon(
            d2_2.a(Icons.Default),
            null,
        )
    }
}
