package app.ui.screens

import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object AddEditWifiLambda3 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null description marks the icon as decorative because the text beside it carries the
        // label.
        Icon(
            imageVector = Icons.Default.QrCodeScanner,
            contentDescription = null
        )
        // The 8dp spacer keeps the icon and the label apart.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(ResourceIds.wifi_button_text)
        )
    }
}
