package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.g_2

internal object ComposableLambda29 {

    /**
     * Same icon as ComposableLambda4, but alone, without the spacer or label.
     */
    val instance: @Composable (() -> Unit) = {
        Icon(g_2.a(a_2.a.a()), contentDescription = null)
    }
}
