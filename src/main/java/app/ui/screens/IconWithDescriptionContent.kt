/*
 * Draws a QR-scanner icon that has a localized content description, so accessibility services can
 * announce it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.QrCodeScanner
import app.monica.content.ResourceIds

internal object IconWithDescriptionContent {
    @Composable
    fun Content() { Icon(Icons.Default.QrCodeScanner, stringResource(ResourceIds.iconDescription)) }
}
