/*
 * Places an account icon, an 8 dp spacer and a resource-backed text label side by side inside a
 * row scope.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.AccountCircle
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

class ComposeLambda54 {
  @Composable
  fun RowScope.renderContent() {
    // A null description treats the icon as decorative; accessibility relies on the following
    // text.
    Icon(Icons.Default.AccountCircle, null)
    Spacer(Modifier.width(8.dp))
    Text(text = stringResource(ResourceIds.outlinedButtonLabel))
  }

  companion object {
    /**
     * Shared instance, created once when the class loads.
     */
    val instance: ComposeLambda54 = ComposeLambda54()
  }
}
