/*
 * Shows a single info text whose string is resolved from resources during composition, so it
 * follows the current locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda6 {
  @Composable
  fun renderContent() {
    Text(text = stringResource(ResourceIds.infoText))
  }

  companion object {
    val instance: ComposeLambda6 = ComposeLambda6()
  }
}
