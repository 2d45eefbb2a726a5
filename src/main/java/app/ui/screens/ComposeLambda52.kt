/*
 * Draws a delete icon tinted with the current theme's error color and described through a string
 * resource, so it is announced rather than treated as decorative.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

class ComposeLambda52 {
  @Composable
  fun renderContent() {
    Icon(Icons.Default.Delete, stringResource(ResourceIds.statusIconDescription), tint = MaterialTheme.colorScheme.error)
  }

  companion object {
    val instance: ComposeLambda52 = ComposeLambda52()
  }
}
