/*
 * Supplies Row-based button content: a QR scanner icon, a 10 dp gap, then the
 * ResourceIds.qrScannerActionLabel text, which also serves as the icon's description.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

val FilledTonalButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.QrCodeScanner, contentDescription = stringResource(ResourceIds.qrScannerActionLabel))
    Spacer(Modifier.width(10.dp))
    Text(stringResource(ResourceIds.qrScannerActionLabel))
}
