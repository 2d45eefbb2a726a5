package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import k0.t0_2
import k0.u0_2
import n0.X3_2

internal class KeePassStorageIcon(
    private val checked: Boolean
) {
    @Composable
    fun renderIcon() {
        // The icon follows checked. A null content description leaves it unannounced by screen
        // readers.
        X3_2.e(
            imageVector = if (checked) {
                t0_2.a(Icons.Default)
            } else {
                u0_2.a(Icons.Default)
            },
            contentDescription = null
        )
    }
}
