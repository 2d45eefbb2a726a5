/*
 * Draws the filled Wifi icon with a localized content description for accessibility.
 * AddEditWifiSingletons.lambda1 calls it through invoke.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import app.monica.content.ResourceIds

internal object AddEditWifiLambda1 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Wifi,
            contentDescription = stringResource(ResourceIds.wifi_icon_description)
        )
    }
}
