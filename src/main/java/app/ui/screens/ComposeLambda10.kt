/*
 * Lays out a QR code scanner icon, a 10 dp gap and a text label from string resources, left to
 * right within a row scope.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

class ComposeLambda10 {
  @Composable
  fun RowScope.renderContent() {
    // A null description marks the icon as decorative, so only the text is announced.
    Icon(Icons.Default.QrCodeScanner, null)
    Spacer(Modifier.width(10.dp))
    Text(text = stringResource(ResourceIds.tonalButtonLabel))
  }

  companion object {
    val instance: ComposeLambda10 = ComposeLambda10()
  }
}
