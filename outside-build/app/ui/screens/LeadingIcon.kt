package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.F1_2
import h0.a_2

object LeadingIcon {
    /**
     * A null description marks the icon as decorative, so accessibility services skip it.
     */
    val render: @Composable () -> Unit = {
        Icon(F1_2.a(a_2.a.a()), contentDescription = null)
    }
}
