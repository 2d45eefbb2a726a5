/*
 * Draws the filled check-circle icon with its localized wifi_field_icon_description. The invoke
 * operator lets AddEditWifiSingletons.lambda2 call the object like a function.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object AddEditWifiLambda2 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.CheckCircleOutline,
            contentDescription = stringResource(ResourceIds.wifi_field_icon_description)
        )
    }
}
