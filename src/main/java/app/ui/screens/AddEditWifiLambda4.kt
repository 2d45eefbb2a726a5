/*
 * Shows the localized wifi_option_text string as plain Text, reached through
 * AddEditWifiSingletons.lambda4.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object AddEditWifiLambda4 {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(ResourceIds.wifi_option_text)
        )
    }
}
