package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.G0_2

internal object ComposableLambda17 {

    /**
     * A lone icon with a null description. ComposableLambda30 renders the same icon identically.
     */
    val instance: @Composable (() -> Unit) = {
        Icon(G0_2.a(a_2.a.a()), contentDescription = null)
    }
}
