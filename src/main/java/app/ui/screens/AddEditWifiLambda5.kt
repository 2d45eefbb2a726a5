/*
 * Draws the filled Wifi icon with no content description, which marks it decorative. It is used
 * through AddEditWifiSingletons.lambda5.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AddEditWifiLambda5 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Wifi,
            contentDescription = null
        )
    }
}
