package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.G0_2

internal object ComposableLambda30 {

    /**
     * Duplicate of ComposableLambda17, kept as its own object and instance.
     */
    val instance: @Composable (() -> Unit) = {
        Icon(G0_2.a(a_2.a.a()), contentDescription = null)
    }
}
