package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.q_2

object TrailingIcon {
    /**
     * The description is null, so accessibility services ignore this icon as decorative.
     */
    val render: @Composable () -> Unit = {
        Icon(q_2.a(a_2.a.a()), contentDescription = null)
    }
}
