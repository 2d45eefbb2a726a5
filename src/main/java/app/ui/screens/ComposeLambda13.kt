/*
 * Renders a clear icon with a resource-backed content description; unlike a null description, this
 * keeps the icon visible to accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda13 {
  @Composable
  fun renderContent() {
    Icon(Icons.Default.Clear, stringResource(ResourceIds.actionIconDescription))
  }

  companion object {
    val instance: ComposeLambda13 = ComposeLambda13()
  }
}
