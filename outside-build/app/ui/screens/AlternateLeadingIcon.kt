package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.Z1_2

object AlternateLeadingIcon {
    /**
     * No content description is given, so screen readers treat this icon as decorative.
     */
    val render: @Composable () -> Unit = {
        Icon(Z1_2.a(a_2.a.a()), contentDescription = null)
    }
}
