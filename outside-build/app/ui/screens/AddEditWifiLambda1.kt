package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.AppIcons
import app.monica.content.ResourceIds

internal object AddEditWifiLambda1 {
    @Composable
    operator fun invoke() {
        // The description is a localized string, so screen readers announce this icon.
        Icon(
            imageVector = AppIcons.icon,
            contentDescription = stringResource(ResourceIds.wifi_icon_description)
        )
    }
}
